// Stand-in for the AmbilWarna colour picker's listener (yuku.ambilwarna): told the picked colour or a cancel.
package yuku.ambilwarna;

public interface OnAmbilWarnaListener {
    void onOk(AmbilWarnaDialog dialog, int color);

    void onCancel(AmbilWarnaDialog dialog);
}

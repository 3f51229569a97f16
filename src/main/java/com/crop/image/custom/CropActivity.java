/*
 * Lets the user pick an image from the gallery, shows it in a crop view, and on Done hands the
 * cropped result to PhotoEditActivity. onCreate opens the picker only on a fresh start, so a
 * recreated activity does not reopen it. onActivityResult decodes the returned URI and closes the
 * screen on cancel or decode failure. onClick passes the crop through the static
 * Constants.secondBitmap before starting the editor.
 */
package com.crop.image.custom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.drarerix.selfie_camera.candy.cam002.camera.activity.Constants;
import com.drarerix.selfie_camera.candy.cam002.camera.activity.PhotoEditActivity;

import java.io.InputStream;

public class CropActivity extends Activity implements View.OnClickListener {

	public static final int PICK_IMAGE_REQUEST = 1824;

	private CropImageView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001824);
		try {
			cropView = (CropImageView) findViewById(R.id.cropImageView);
			findViewById(R.id.btnDone).setOnClickListener(this);
		} catch (Exception e) {
		}
		if (savedInstanceState == null) {
			try {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_IMAGE_REQUEST);
			} catch (Exception e) {
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker launched in onCreate is handled here; any other request code is ignored.
		if (requestCode != PICK_IMAGE_REQUEST) {
			return;
		}
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			finish();
			return;
		}
		Bitmap bitmap = null;
		try {
			Uri uri = data.getData();
			InputStream in = getContentResolver().openInputStream(uri);
			try {
				// decodeStream returns null for data it cannot decode, which takes the same error
				// path below as a thrown exception.
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				if (in != null) {
					in.close();
				}
			}
		} catch (Exception e) {
			bitmap = null;
		}
		if (bitmap == null) {
			Toast.makeText(this, "Unable to load the image", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		cropView.setImageBitmap(bitmap);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnDone) {
			try {
				Constants.secondBitmap = cropView.getCroppedBitmap();
				Intent intent = new Intent(this, PhotoEditActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim1, R.anim.anim2);
				finish();
			} catch (Exception e) {
			}
		}
	}
}

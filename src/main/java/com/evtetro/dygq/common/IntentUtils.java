/*
 * Static factories that build image pick and crop Intents without launching them; callers start
 * them.
 */
package com.evtetro.dygq.common;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Intents for picking and cropping images.
 */
public class IntentUtils {

    public static Intent getPickImageIntent(int count) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Multiple selection is requested only when count > 1, so 1, 0 or a negative count all ask
        // for a single image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        return intent;
    }

    public static Intent getPickIntent(int count) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        return intent;
    }

    public static Intent getCropIntent(Uri source, Uri output, int size, boolean returnData) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // Grants the handling app read and write access on the Uris carried by this Intent, so it
        // can read source and write output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // An aspect of 1 by 1 with outputX and outputY both set to size asks for a square, e.g.
        // size 300 gives 300x300.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // When returnData is true the image is also asked for in the result extras, in addition to
        // being written to output.
        intent.putExtra("return-data", returnData);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }
}

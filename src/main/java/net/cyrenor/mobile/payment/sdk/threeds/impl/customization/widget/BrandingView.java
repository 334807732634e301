/*
 * Shows an issuer logo and a payment-system logo. Each logo is downloaded from a URL on a
 * background AsyncTask and set on its ImageView once decoding succeeds. Each slot keeps at most
 * one live task: a new URL cancels the previous task, and detaching the view cancels both. This
 * way a late download cannot overwrite a newer image or reach a detached view.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import net.cyrenor.mobile.payment.sdk.threeds.R;

public final class BrandingView extends RelativeLayout {
    public ImageView issuerImageView;
    public ImageView paySystemImageView;
    public ImageLoaderTask bankLogoTask;
    public ImageLoaderTask paySystemLogoTask;

    public BrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.view_branding, this);
        issuerImageView = findViewById(R.id.otp_page_issuerImage);
        paySystemImageView = findViewById(R.id.otp_page_psImage);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bankLogoTask != null) {
            bankLogoTask.cancel(true);
        }
        if (paySystemLogoTask != null) {
            paySystemLogoTask.cancel(true);
        }
        bankLogoTask = null;
        paySystemLogoTask = null;
    }

    public void setBankLogo(String url) {
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the old task's
        // result is never shown.
        if (bankLogoTask != null && !bankLogoTask.isCancelled()) {
            bankLogoTask.cancel(true);
        }
        bankLogoTask = new ImageLoaderTask(this.issuerImageView);
        bankLogoTask.execute(url);
    }

    public void setPaySystemLogo(String url) {
        if (paySystemLogoTask != null && !paySystemLogoTask.isCancelled()) {
            paySystemLogoTask.cancel(true);
        }
        paySystemLogoTask = new ImageLoaderTask(this.paySystemImageView);
        paySystemLogoTask.execute(url);
    }

    public static final class ImageLoaderTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Weak, so a pending download does not keep the view, or the activity holding it, in
         * memory.
         */
        public final WeakReference<ImageView> imageViewRef;

        public ImageLoaderTask(ImageView imageView) {
            imageViewRef = new WeakReference<>(imageView);
        }

        @Override
        public final Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try (InputStream stream = new URL(params[0]).openStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception ignored) {
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}

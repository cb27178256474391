/*
 * Makes a blurred copy of a bitmap at a chosen size using the RenderScript blur intrinsic. The
 * input is scaled to width by height without filtering, and all RenderScript objects are destroyed
 * before the result is returned.
 */
package com.jalbero.library_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap,float radius,int width,int height){
        Bitmap tempBitmap;
        tempBitmap = Bitmap.createScaledBitmap(bitmap,width,height,false);
        // A copy of the scaled bitmap serves as the output buffer, so the scaled input is not
        // overwritten.
        Bitmap outBitmap = Bitmap.createBitmap(tempBitmap);
        RenderScript renderScript=RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur=ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation input = Allocation.createFromBitmap(renderScript,tempBitmap);
        Allocation output =Allocation.createFromBitmap(renderScript,outBitmap);
        if (Build.VERSION.SDK_INT>=17){
            // ScriptIntrinsicBlur accepts radius values greater than 0 and up to 25; values
            // outside that range throw.
            scriptIntrinsicBlur.setRadius(radius);
        }
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        // Copies the blurred pixels back before destroying the allocations that hold them.
        output.copyTo(outBitmap);
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();
        return outBitmap;
    }

}

// Stands in for com.bumptech.glide.load.resource.bitmap.CenterCrop under its R8 name.
package m4;

public class h_2 extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}

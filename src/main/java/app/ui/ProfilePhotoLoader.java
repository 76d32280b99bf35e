package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The coroutine block that shows the account's photo file in a profile row's image; callers hand
 * it to ProfilePhotoTask on the main dispatcher.
 */
public final class ProfilePhotoLoader extends eh.f_2 implements kh.l_2 {

    public final Context context;
    public final File file;
    public final ImageView view;

    public ProfilePhotoLoader(Context context, File file, ImageView view, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.context = context;
        this.file = file;
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ProfilePhotoLoader(this.context, this.file, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ProfilePhotoLoader) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(yg.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.vision.kb_2.l(obj);
        Glide.with(this.context).load(this.file).into(this.view);
        return yg.j_2.a;
    }
}

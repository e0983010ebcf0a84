// Stands in for PictureSelectorFragment's grid item listener (v3.11.1 PictureSelectorFragment$16, an
// anonymous class; R8 name t1.c_2): app.player.MediaClickListener (kind 2) reads its fragment as a.
package t1;

import com.luck.picture.lib.PictureSelectorFragment;

public final class c_2 {

    public final PictureSelectorFragment a;

    public c_2(PictureSelectorFragment a) {
        this.a = a;
    }
}

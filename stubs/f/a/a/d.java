package f.a.a;

import com.badlogic.gdx.Audio;

/** Stand-in for the shrunk libGDX Audio, handing on to the real one. */
public class d {
    final Audio audio;

    d(Audio audio) {
        this.audio = audio;
    }

    /** newSound(file) */
    public f.a.a.r.b_2 a(com.badlogic.gdx.files.FileHandle file) {
        return new f.a.a.r.b_2(audio.newSound(file));
    }

    /** newMusic(file) */
    public f.a.a.r.a b(com.badlogic.gdx.files.FileHandle file) {
        return new f.a.a.r.a(audio.newMusic(file));
    }
}

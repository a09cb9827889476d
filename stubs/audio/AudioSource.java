// CameraX stand-in: an audio source with its state (0 configured, 1 started, 2 released), buffer provider, audio
// stream, stream controller and last amplitude; releasing its resources only notes it.
package audio;

import buffer.BufferProvider;

public class AudioSource {
    public int state;
    public BufferProvider bufferProvider;
    public final AudioStream stream = new AudioStream();
    public final StreamController streamController;
    public double audioAmplitude;
    public boolean resourcesReleased;

    public AudioSource(StreamController streamController) {
        this.streamController = streamController;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void resetBufferProvider(BufferProvider provider) {
        bufferProvider = provider;
    }

    public void releaseResources() {
        resourcesReleased = true;
    }
}

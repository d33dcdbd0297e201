// Stand-in for AndEngine's MusicManager: audio output is a device, so it only exists.
package org.anddev.andengine.audio.music;

public class MusicManager {
}

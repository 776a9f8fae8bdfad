package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * The audio types that the editor can cut, by file extension.
 */
public class AudioFiles {
	private static final String[] EXTENSIONS = { "mp3" };

	public static String[] getExtensions() {
		return EXTENSIONS;
	}

	public static boolean isSupported(String name) {
		// Locale.US, so "SONG.MP3" matches in any default locale.
		String lower = name.toLowerCase(Locale.US);
		for (String extension : EXTENSIONS) {
			// The dot is required: "mp3" or "xmp3" do not match.
			if (lower.endsWith("." + extension)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The file exists and is of a supported type.
	 */
	public static boolean isValid(String path) {
		return path != null && isSupported(path) && new File(path).isFile();
	}
}

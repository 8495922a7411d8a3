package filters;

/** The filter an EditorState carries; nothing in the app reads one, so it has no members. */
public class ImageFilter {
}

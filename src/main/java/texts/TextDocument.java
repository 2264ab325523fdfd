package texts;

/** A text asset (the privacy policy): the whole file as one string. */
public class TextDocument {
    /**
     * The file's full text, read in one piece by TextDocumentLoader.
     */
    public String text;

    public TextDocument(String text) {
        this.text = text;
    }
}

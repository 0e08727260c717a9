package unnamed

/** android-pdf-viewer's link handler: opens the links tapped in a page. */
typealias DefaultLinkHandler = com.github.barteksc.pdfviewer.link.DefaultLinkHandler

/** android-pdf-viewer's callback when the document was first rendered. */
typealias OnRenderListener = com.github.barteksc.pdfviewer.listener.OnRenderListener

package handler

/** Marker for the error handler a converter may carry. */
interface ErrorHandler

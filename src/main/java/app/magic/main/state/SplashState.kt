package app.magic.main.state

/**
 * What the splash shows while it loads the settings: loading, the encrypted answer, an error
 * message, or done (the answer has been handled).
 */
abstract class SplashState {
    object LoadingState : SplashState()
    class SuccessState(val response: String) : SplashState()
    class ErrorState(val message: String) : SplashState()
    object Completed : SplashState()
}

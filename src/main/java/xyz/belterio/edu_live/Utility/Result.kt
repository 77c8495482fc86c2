/*
 * A two-way outcome that holds either a success value or a failure reason.
 */
package xyz.belterio.edu_live.Utility

sealed class Result<out Success, out Failure> {
    data class Success<Success>(val value: Success): Result<Success, Nothing>()
    data class Failure<Failure>(val reason: Failure): Result<Nothing, Failure>()
}

/*
 * Generic interface that adds no members to those inherited from TransactionRunner.
 */
package app.common;

public interface AdResponseCoroutine<T> extends TransactionRunner {
}

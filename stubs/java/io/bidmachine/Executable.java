// Stand-in for the BidMachine SDK: work run with a value.
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}

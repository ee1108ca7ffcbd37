// Stand-in for the Fast Android Networking library, which no registry here serves: a real GET.

package com.androidnetworking.common;

public enum Priority {
    HIGH
}

// Stand-in for TimePickerDialog's Type (com.jzxiang.pickerview.data): which wheels the picker shows; ALL is year, month, day, hour and minute.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}

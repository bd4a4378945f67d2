/*
 * Room entity for the terminal's connection and merchant settings, stored one row per id in
 * ParameterSetting_table. Every value is text except the password entry count.
 * ParameterSettingRepo inserts rows and reads them all back through the DAO. The getters and
 * setters only read and write the public fields, so Room and callers may use either.
 */
package com.pos.pax.data.models.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "ParameterSetting_table")
public class ParameterSetting {

    @PrimaryKey
    @NotNull
    public Long id;
    /**
     * Column names are fixed here, so renaming a Java field leaves the table as it is. Changing a
     * name string changes the schema that Room checks against an existing database.
     */
    @ColumnInfo(name = "SERVER_IP")
    public String serverIP;
    /**
     * The port is kept as a string, so nothing here checks that it is numeric or in range.
     */
    @ColumnInfo(name = "SERVER_PORT")
    public String serverPort;
    /**
     * The second address and port are stored the same way as the first pair; which pair gets used
     * is decided outside this class.
     */
    @ColumnInfo(name = "SECOND_SERVER_IP")
    public String secondServerIP;
    @ColumnInfo(name = "SECOND_SERVER_PORT")
    public String secondServerPort;
    @ColumnInfo(name = "CONNECTION_TYPE")
    public String connectionType;

    @ColumnInfo(name = "TERMINAL_ID")
    public String terminalId;
    @ColumnInfo(name = "TERMINAL_NAME")
    public String terminalName;

    @ColumnInfo(name = "MERCHANT_ID")
    public String merchantId;
    @ColumnInfo(name = "MERCHANT_NAME")
    public String merchantName;

    @ColumnInfo(name = "MERCHANT_PASSWORD")
    public String merchantPassword;
    @ColumnInfo(name = "MERCHANT_TEL")
    public String merchantTelnumber;
    @ColumnInfo(name = "MERCHANT_MESSAGE")
    public String merchantMessage;
    /**
     * This annotation applies to merchantPasswordEntryCount below; the blank line between them has
     * no effect. As an int, the count reads 0 until it is set.
     */
    @ColumnInfo(name = "PASSWORD_COUNT")

    public int merchantPasswordEntryCount;

    public String getConnectionType() {
        return connectionType;
    }

    @NotNull
    public Long getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantMessage() {
        return merchantMessage;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPassword() {
        return merchantPassword;
    }

    public int getMerchantPasswordEntryCount() {
        return merchantPasswordEntryCount;
    }

    public String getMerchantTelnumber() {
        return merchantTelnumber;
    }

    public String getSecondServerIP() {
        return secondServerIP;
    }

    public String getSecondServerPort() {
        return secondServerPort;
    }

    public String getServerIP() {
        return serverIP;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setId(@NotNull Long id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantMessage(String merchantMessage) {
        this.merchantMessage = merchantMessage;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantPassword(String merchantPassword) {
        this.merchantPassword = merchantPassword;
    }

    public void setMerchantPasswordEntryCount(int merchantPasswordEntryCount) {
        this.merchantPasswordEntryCount = merchantPasswordEntryCount;
    }

    public void setMerchantTelnumber(String merchantTelnumber) {
        this.merchantTelnumber = merchantTelnumber;
    }

    public void setSecondServerIP(String secondServerIP) {
        this.secondServerIP = secondServerIP;
    }

    public void setSecondServerPort(String secondServerPort) {
        this.secondServerPort = secondServerPort;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}

package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuPresupTipArrCab {
    /**
     * The SQL statement to insert records in this table
     **/
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_PAFU_PRESUP_TIP_ARR_CAB(ID_TIP_ARR_CAB,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SECUENCIAL_ELEMENTOS,ARR_SIN_COMP,ARR_CON_COMP,TIEMPO_HORAS,TEMPERATURA_TV,GAS_PCS_SIN,ENERGIA_NETA_SIN,GAS_PCS_CON,ENERGIA_NETA_CON,LIM_INF_TIEMPO,LIM_SUP_TIEMPO,LIM_INF_TEMP,LIM_SUP_TEMP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?," +
        "?,?,?,?,?,?,?,?,?)";
    /**
     * The SQL statement to delete live records in this table
     **/
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB WHERE ID_TIP_ARR_CAB=? AND OPTIMIST_LOCK=?";
    /**
     * The SQL statement to select values from the live records in this table
     **/
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB WHERE ID_TIP_ARR_CAB=?";
    private long idTipArrCab;
    private boolean idTipArrCabNull = true;
    private boolean idTipArrCabModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    private String arrSinComp;
    private boolean arrSinCompNull = true;
    private boolean arrSinCompModified = false;
    private String arrConComp;
    private boolean arrConCompNull = true;
    private boolean arrConCompModified = false;
    private String tiempoHoras;
    private boolean tiempoHorasNull = true;
    private boolean tiempoHorasModified = false;
    private String temperaturaTv;
    private boolean temperaturaTvNull = true;
    private boolean temperaturaTvModified = false;
    private String gasPcsSin;
    private boolean gasPcsSinNull = true;
    private boolean gasPcsSinModified = false;
    private String energiaNetaSin;
    private boolean energiaNetaSinNull = true;
    private boolean energiaNetaSinModified = false;
    private String gasPcsCon;
    private boolean gasPcsConNull = true;
    private boolean gasPcsConModified = false;
    private String energiaNetaCon;
    private boolean energiaNetaConNull = true;
    private boolean energiaNetaConModified = false;
    private String limInfTiempo;
    private boolean limInfTiempoNull = true;
    private boolean limInfTiempoModified = false;
    private String limSupTiempo;
    private boolean limSupTiempoNull = true;
    private boolean limSupTiempoModified = false;
    private String limInfTemp;
    private boolean limInfTempNull = true;
    private boolean limInfTempModified = false;
    private String limSupTemp;
    private boolean limSupTempNull = true;
    private boolean limSupTempModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Retrieves the value of the designated column in the current record as a long in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns 0.
     **/
    public long getIdTipArrCab() {
        return this.idTipArrCab;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _idTipArrCab is the value to set this field.
     **/
    public void setIdTipArrCab(long _idTipArrCab) {
        this.idTipArrCab = _idTipArrCab;
        this.idTipArrCabModified = true;
        this.idTipArrCabNull = false;
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullIdTipArrCab() {
        this.idTipArrCab = 0;
        this.idTipArrCabModified = true;
        this.idTipArrCabNull = true;
    }

    /**
     * Executes an aggregate sentence on the column IdTipArrCab in database to obtain the sum of the records that satisfy the condition
     * specified over other columns of the table, and returns a double with the result.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records for sum
     * @return the sum result; if there is not record satisfying the specified criteria, returns 0.D.
     * @throws SQLException if an error occurs with the connection
     **/
    public static double sumIdTipArrCab(Connection _connection,
                                        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TIP_ARR_CAB");
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullIdTipArrCab() {
        return this.idTipArrCabNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getUpdateProgram() {
        if (this.updateProgram == null) return "";
        if (this.updateProgram.equals("null")) return "";
        return this.updateProgram;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _updateProgram is the value to set this field.
     **/
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getUpdateUser() {
        if (this.updateUser == null) return "";
        if (this.updateUser.equals("null")) return "";
        return this.updateUser;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _updateUser is the value to set this field.
     **/
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a java.sql.Date in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns null.
     **/
    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * Set the value of the designated column in the current record.
     * This method updates the date si it changes (erasing the hour and miliseconds for comparations).
     *
     * @param _createDate is the value to set this field.
     **/
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }

    /**
     * Set the value of the designated column in the current record.
     * This method DOESN'T update the date si it changes.
     *
     * @param _createDate is the value to set this field.
     **/
    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a java.sql.Date in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns null.
     **/
    public Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Set the value of the designated column in the current record.
     * This method updates the date si it changes (erasing the hour and miliseconds for comparations).
     *
     * @param _updateDate is the value to set this field.
     **/
    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }

    /**
     * Set the value of the designated column in the current record.
     * This method DOESN'T update the date si it changes.
     *
     * @param _updateDate is the value to set this field.
     **/
    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a long in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns 0.
     **/
    public long getIdSecuencialElementos() {
        return this.idSecuencialElementos;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _idSecuencialElementos is the value to set this field.
     **/
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        this.idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullIdSecuencialElementos() {
        this.idSecuencialElementos = 0;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
    }

    /**
     * Executes an aggregate sentence on the column IdSecuencialElementos in database to obtain the sum of the records that satisfy the condition
     * specified over other columns of the table, and returns a double with the result.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records for sum
     * @return the sum result; if there is not record satisfying the specified criteria, returns 0.D.
     * @throws SQLException if an error occurs with the connection
     **/
    public static double sumIdSecuencialElementos(Connection _connection,
                                                  String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullIdSecuencialElementos() {
        return this.idSecuencialElementosNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getArrSinComp() {
        if (this.arrSinComp == null) return "";
        if (this.arrSinComp.equals("null")) return "";
        return this.arrSinComp;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _arrSinComp is the value to set this field.
     **/
    public void setArrSinComp(String _arrSinComp) {
        this.arrSinComp = _arrSinComp;
        this.arrSinCompModified = true;
        this.arrSinCompNull = (this.arrSinComp == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullArrSinComp() {
        this.arrSinComp = null;
        this.arrSinCompModified = true;
        this.arrSinCompNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullArrSinComp() {
        return this.arrSinCompNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getArrConComp() {
        if (this.arrConComp == null) return "";
        if (this.arrConComp.equals("null")) return "";
        return this.arrConComp;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _arrConComp is the value to set this field.
     **/
    public void setArrConComp(String _arrConComp) {
        this.arrConComp = _arrConComp;
        this.arrConCompModified = true;
        this.arrConCompNull = (this.arrConComp == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullArrConComp() {
        this.arrConComp = null;
        this.arrConCompModified = true;
        this.arrConCompNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullArrConComp() {
        return this.arrConCompNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getTiempoHoras() {
        if (this.tiempoHoras == null) return "";
        if (this.tiempoHoras.equals("null")) return "";
        return this.tiempoHoras;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _tiempoHoras is the value to set this field.
     **/
    public void setTiempoHoras(String _tiempoHoras) {
        this.tiempoHoras = _tiempoHoras;
        this.tiempoHorasModified = true;
        this.tiempoHorasNull = (this.tiempoHoras == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullTiempoHoras() {
        this.tiempoHoras = null;
        this.tiempoHorasModified = true;
        this.tiempoHorasNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullTiempoHoras() {
        return this.tiempoHorasNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getTemperaturaTv() {
        if (this.temperaturaTv == null) return "";
        if (this.temperaturaTv.equals("null")) return "";
        return this.temperaturaTv;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _temperaturaTv is the value to set this field.
     **/
    public void setTemperaturaTv(String _temperaturaTv) {
        this.temperaturaTv = _temperaturaTv;
        this.temperaturaTvModified = true;
        this.temperaturaTvNull = (this.temperaturaTv == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullTemperaturaTv() {
        this.temperaturaTv = null;
        this.temperaturaTvModified = true;
        this.temperaturaTvNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullTemperaturaTv() {
        return this.temperaturaTvNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getGasPcsSin() {
        if (this.gasPcsSin == null) return "";
        if (this.gasPcsSin.equals("null")) return "";
        return this.gasPcsSin;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _gasPcsSin is the value to set this field.
     **/
    public void setGasPcsSin(String _gasPcsSin) {
        this.gasPcsSin = _gasPcsSin;
        this.gasPcsSinModified = true;
        this.gasPcsSinNull = (this.gasPcsSin == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullGasPcsSin() {
        this.gasPcsSin = null;
        this.gasPcsSinModified = true;
        this.gasPcsSinNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullGasPcsSin() {
        return this.gasPcsSinNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getEnergiaNetaSin() {
        if (this.energiaNetaSin == null) return "";
        if (this.energiaNetaSin.equals("null")) return "";
        return this.energiaNetaSin;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _energiaNetaSin is the value to set this field.
     **/
    public void setEnergiaNetaSin(String _energiaNetaSin) {
        this.energiaNetaSin = _energiaNetaSin;
        this.energiaNetaSinModified = true;
        this.energiaNetaSinNull = (this.energiaNetaSin == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullEnergiaNetaSin() {
        this.energiaNetaSin = null;
        this.energiaNetaSinModified = true;
        this.energiaNetaSinNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullEnergiaNetaSin() {
        return this.energiaNetaSinNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getGasPcsCon() {
        if (this.gasPcsCon == null) return "";
        if (this.gasPcsCon.equals("null")) return "";
        return this.gasPcsCon;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _gasPcsCon is the value to set this field.
     **/
    public void setGasPcsCon(String _gasPcsCon) {
        this.gasPcsCon = _gasPcsCon;
        this.gasPcsConModified = true;
        this.gasPcsConNull = (this.gasPcsCon == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullGasPcsCon() {
        this.gasPcsCon = null;
        this.gasPcsConModified = true;
        this.gasPcsConNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullGasPcsCon() {
        return this.gasPcsConNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getEnergiaNetaCon() {
        if (this.energiaNetaCon == null) return "";
        if (this.energiaNetaCon.equals("null")) return "";
        return this.energiaNetaCon;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _energiaNetaCon is the value to set this field.
     **/
    public void setEnergiaNetaCon(String _energiaNetaCon) {
        this.energiaNetaCon = _energiaNetaCon;
        this.energiaNetaConModified = true;
        this.energiaNetaConNull = (this.energiaNetaCon == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullEnergiaNetaCon() {
        this.energiaNetaCon = null;
        this.energiaNetaConModified = true;
        this.energiaNetaConNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullEnergiaNetaCon() {
        return this.energiaNetaConNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getLimInfTiempo() {
        if (this.limInfTiempo == null) return "";
        if (this.limInfTiempo.equals("null")) return "";
        return this.limInfTiempo;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _limInfTiempo is the value to set this field.
     **/
    public void setLimInfTiempo(String _limInfTiempo) {
        this.limInfTiempo = _limInfTiempo;
        this.limInfTiempoModified = true;
        this.limInfTiempoNull = (this.limInfTiempo == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullLimInfTiempo() {
        this.limInfTiempo = null;
        this.limInfTiempoModified = true;
        this.limInfTiempoNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullLimInfTiempo() {
        return this.limInfTiempoNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getLimSupTiempo() {
        if (this.limSupTiempo == null) return "";
        if (this.limSupTiempo.equals("null")) return "";
        return this.limSupTiempo;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _limSupTiempo is the value to set this field.
     **/
    public void setLimSupTiempo(String _limSupTiempo) {
        this.limSupTiempo = _limSupTiempo;
        this.limSupTiempoModified = true;
        this.limSupTiempoNull = (this.limSupTiempo == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullLimSupTiempo() {
        this.limSupTiempo = null;
        this.limSupTiempoModified = true;
        this.limSupTiempoNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullLimSupTiempo() {
        return this.limSupTiempoNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getLimInfTemp() {
        if (this.limInfTemp == null) return "";
        if (this.limInfTemp.equals("null")) return "";
        return this.limInfTemp;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _limInfTemp is the value to set this field.
     **/
    public void setLimInfTemp(String _limInfTemp) {
        this.limInfTemp = _limInfTemp;
        this.limInfTempModified = true;
        this.limInfTempNull = (this.limInfTemp == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullLimInfTemp() {
        this.limInfTemp = null;
        this.limInfTempModified = true;
        this.limInfTempNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullLimInfTemp() {
        return this.limInfTempNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a String in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns an empty String.
     **/
    public String getLimSupTemp() {
        if (this.limSupTemp == null) return "";
        if (this.limSupTemp.equals("null")) return "";
        return this.limSupTemp;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _limSupTemp is the value to set this field.
     **/
    public void setLimSupTemp(String _limSupTemp) {
        this.limSupTemp = _limSupTemp;
        this.limSupTempModified = true;
        this.limSupTempNull = (this.limSupTemp == null);
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullLimSupTemp() {
        this.limSupTemp = null;
        this.limSupTempModified = true;
        this.limSupTempNull = true;
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullLimSupTemp() {
        return this.limSupTempNull;
    }

    /**
     * Retrieves the value of the designated column in the current record as a long in the Java programming language.
     *
     * @return the column value; if the value is SQL NULL, returns 0.
     **/
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Set the value of the designated column in the current record.
     *
     * @param _optimistLock is the value to set this field.
     **/
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Set the value of the designated column as SQL NULL.
     **/
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Executes an aggregate sentence on the column OptimistLock in database to obtain the sum of the records that satisfy the condition
     * specified over other columns of the table, and returns a double with the result.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records for sum
     * @return the sum result; if there is not record satisfying the specified criteria, returns 0.D.
     * @throws SQLException if an error occurs with the connection
     **/
    public static double sumOptimistLock(Connection _connection,
                                         String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Test if the designated column in the current record is SQL NULL.
     *
     * @return true if the value of the column is SQL NULL, otherwise returns false
     **/
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public CenopePafuPresupTipArrCab copy() {
        CenopePafuPresupTipArrCab newObj =
            new CenopePafuPresupTipArrCab();
        if (this.idTipArrCabNull) {
            newObj.setNullIdTipArrCab();
        } else {
            newObj.setIdTipArrCab(this.getIdTipArrCab());
        }
        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        if (this.idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
        }
        if (this.arrSinCompNull) {
            newObj.setNullArrSinComp();
        } else {
            newObj.setArrSinComp(this.getArrSinComp());
        }
        if (this.arrConCompNull) {
            newObj.setNullArrConComp();
        } else {
            newObj.setArrConComp(this.getArrConComp());
        }
        if (this.tiempoHorasNull) {
            newObj.setNullTiempoHoras();
        } else {
            newObj.setTiempoHoras(this.getTiempoHoras());
        }
        if (this.temperaturaTvNull) {
            newObj.setNullTemperaturaTv();
        } else {
            newObj.setTemperaturaTv(this.getTemperaturaTv());
        }
        if (this.gasPcsSinNull) {
            newObj.setNullGasPcsSin();
        } else {
            newObj.setGasPcsSin(this.getGasPcsSin());
        }
        if (this.energiaNetaSinNull) {
            newObj.setNullEnergiaNetaSin();
        } else {
            newObj.setEnergiaNetaSin(this.getEnergiaNetaSin());
        }
        if (this.gasPcsConNull) {
            newObj.setNullGasPcsCon();
        } else {
            newObj.setGasPcsCon(this.getGasPcsCon());
        }
        if (this.energiaNetaConNull) {
            newObj.setNullEnergiaNetaCon();
        } else {
            newObj.setEnergiaNetaCon(this.getEnergiaNetaCon());
        }
        if (this.limInfTiempoNull) {
            newObj.setNullLimInfTiempo();
        } else {
            newObj.setLimInfTiempo(this.getLimInfTiempo());
        }
        if (this.limSupTiempoNull) {
            newObj.setNullLimSupTiempo();
        } else {
            newObj.setLimSupTiempo(this.getLimSupTiempo());
        }
        if (this.limInfTempNull) {
            newObj.setNullLimInfTemp();
        } else {
            newObj.setLimInfTemp(this.getLimInfTemp());
        }
        if (this.limSupTempNull) {
            newObj.setNullLimSupTemp();
        } else {
            newObj.setLimSupTemp(this.getLimSupTemp());
        }
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        return (newObj);
    }

    /**
     * Resets all the fields modified indicators. This method is protected to allows it to be used (and documented)
     * in subclasses that does not belongs to the package.
     **/
    protected void resetModifiedFlags() {
        this.idTipArrCabModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.idSecuencialElementosModified = false;
        this.arrSinCompModified = false;
        this.arrConCompModified = false;
        this.tiempoHorasModified = false;
        this.temperaturaTvModified = false;
        this.gasPcsSinModified = false;
        this.energiaNetaSinModified = false;
        this.gasPcsConModified = false;
        this.energiaNetaConModified = false;
        this.limInfTiempoModified = false;
        this.limSupTiempoModified = false;
        this.limInfTempModified = false;
        this.limSupTempModified = false;
        this.optimistLockModified = false;
    }

    /**
     * Sets all the fields modified indicators. This method is protected to allows it to be used (and documented)
     * in subclasses that does not belongs to the package.
     **/
    protected void setModifiedFlags() {
        this.idTipArrCabModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.idSecuencialElementosModified = true;
        this.arrSinCompModified = true;
        this.arrConCompModified = true;
        this.tiempoHorasModified = true;
        this.temperaturaTvModified = true;
        this.gasPcsSinModified = true;
        this.energiaNetaSinModified = true;
        this.gasPcsConModified = true;
        this.energiaNetaConModified = true;
        this.limInfTiempoModified = true;
        this.limSupTiempoModified = true;
        this.limInfTempModified = true;
        this.limSupTempModified = true;
        this.optimistLockModified = true;
    }

    /**
     * Create a new CENOPE_PAFU_PRESUP_TIP_ARR_CAB table record in the database with the values on the current instance.
     *
     * @param _connection The JDBC connection to use in queue
     * @return true once the insert was made.
     * @throws SQLException if an error occurs with the connection.
     **/
    public boolean insert(Connection _connection) throws SQLException {
        boolean cFirstTime = true;
        StringBuffer strColumns = new StringBuffer(310);
        StringBuffer strValues = new StringBuffer(57);
        if (this.idTipArrCabModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("ID_TIP_ARR_CAB");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.updateUserModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.createDateModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.updateDateModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.idSecuencialElementosModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.arrSinCompModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("ARR_SIN_COMP");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.arrConCompModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("ARR_CON_COMP");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.tiempoHorasModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("TIEMPO_HORAS");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.temperaturaTvModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("TEMPERATURA_TV");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.gasPcsSinModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("GAS_PCS_SIN");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.energiaNetaSinModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("ENERGIA_NETA_SIN");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.gasPcsConModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("GAS_PCS_CON");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.energiaNetaConModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("ENERGIA_NETA_CON");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.limInfTiempoModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("LIM_INF_TIEMPO");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.limSupTiempoModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("LIM_SUP_TIEMPO");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.limInfTempModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("LIM_INF_TEMP");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        if (this.limSupTempModified) {
            strColumns.append(cFirstTime ? ' ' : ',');
            strColumns.append('\"');
            strColumns.append("LIM_SUP_TEMP");
            strColumns.append('\"');
            strValues.append(cFirstTime ? ' ' : ',');
            strValues.append('?');
            cFirstTime = false;
        }
        strColumns.append(cFirstTime ? ' ' : ',');
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime ? ' ' : ',');
        strValues.append('?');
        cFirstTime = false;
        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() +
                                                    strValues.length());
        strSentence.append("INSERT INTO ");
        strSentence.append("CENOPE_PAFU_PRESUP_TIP_ARR_CAB");
        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idTipArrCabModified) {
                if (this.idTipArrCabNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idTipArrCab);
                }
                iIndex++;
            }
            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++;
            }
            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++;
            }
            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                                    new Timestamp(this.createDate.getTime()));
                }
                iIndex++;
            }
            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                                    new Timestamp(this.updateDate.getTime()));
                }
                iIndex++;
            }
            if (this.idSecuencialElementosModified) {
                if (this.idSecuencialElementosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSecuencialElementos);
                }
                iIndex++;
            }
            if (this.arrSinCompModified) {
                if (this.arrSinCompNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.arrSinComp);
                }
                iIndex++;
            }
            if (this.arrConCompModified) {
                if (this.arrConCompNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.arrConComp);
                }
                iIndex++;
            }
            if (this.tiempoHorasModified) {
                if (this.tiempoHorasNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.tiempoHoras);
                }
                iIndex++;
            }
            if (this.temperaturaTvModified) {
                if (this.temperaturaTvNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.temperaturaTv);
                }
                iIndex++;
            }
            if (this.gasPcsSinModified) {
                if (this.gasPcsSinNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.gasPcsSin);
                }
                iIndex++;
            }
            if (this.energiaNetaSinModified) {
                if (this.energiaNetaSinNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.energiaNetaSin);
                }
                iIndex++;
            }
            if (this.gasPcsConModified) {
                if (this.gasPcsConNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.gasPcsCon);
                }
                iIndex++;
            }
            if (this.energiaNetaConModified) {
                if (this.energiaNetaConNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.energiaNetaCon);
                }
                iIndex++;
            }
            if (this.limInfTiempoModified) {
                if (this.limInfTiempoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.limInfTiempo);
                }
                iIndex++;
            }
            if (this.limSupTiempoModified) {
                if (this.limSupTiempoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.limSupTiempo);
                }
                iIndex++;
            }
            if (this.limInfTempModified) {
                if (this.limInfTempNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.limInfTemp);
                }
                iIndex++;
            }
            if (this.limSupTempModified) {
                if (this.limSupTempNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.limSupTemp);
                }
                iIndex++;
            }
            ps.setLong(iIndex++, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Create a new CENOPE_PAFU_PRESUP_TIP_ARR_CAB table record in the database using a static SQL statement and assigning the values
     * on the current instance.
     *
     * @param _connection The JDBC connection to use in queue
     * @return true once the insert was made.
     * @throws SQLException if an error occurs with the connection.
     **/
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps =
 _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idTipArrCabNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idTipArrCab);
            }
            iIndex++;
            if (this.updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
            if (this.updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
            if (this.createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                                new Timestamp(this.createDate.getTime()));
            }
            iIndex++;
            if (this.updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                                new Timestamp(this.updateDate.getTime()));
            }
            iIndex++;
            if (this.idSecuencialElementosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSecuencialElementos);
            }
            iIndex++;
            if (this.arrSinCompNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.arrSinComp);
            }
            iIndex++;
            if (this.arrConCompNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.arrConComp);
            }
            iIndex++;
            if (this.tiempoHorasNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.tiempoHoras);
            }
            iIndex++;
            if (this.temperaturaTvNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.temperaturaTv);
            }
            iIndex++;
            if (this.gasPcsSinNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.gasPcsSin);
            }
            iIndex++;
            if (this.energiaNetaSinNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.energiaNetaSin);
            }
            iIndex++;
            if (this.gasPcsConNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.gasPcsCon);
            }
            iIndex++;
            if (this.energiaNetaConNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.energiaNetaCon);
            }
            iIndex++;
            if (this.limInfTiempoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.limInfTiempo);
            }
            iIndex++;
            if (this.limSupTiempoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.limSupTiempo);
            }
            iIndex++;
            if (this.limInfTempNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.limInfTemp);
            }
            iIndex++;
            if (this.limSupTempNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.limSupTemp);
            }
            iIndex++;
            ps.setLong(iIndex++, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the CENOPE_PAFU_PRESUP_TIP_ARR_CAB live record in the database with the values on the current instance. Through a comparison with
     * the optimist-lock value in the database, detects if modifications ocurrs after the retrieval of the object.
     *
     * @param _connection The JDBC connection to use in queue
     * @return always true.
     * @throws SQLException if an error occurs with the connection
     * @throws GcgcCorruptedRegisterException when the register has been modified after the retrieval of this table instance.
     **/
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        boolean cFirstTime = true;
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        StringBuffer strSet = new StringBuffer(348);
        if (this.idTipArrCabModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("ID_TIP_ARR_CAB");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.updateUserModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.createDateModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.updateDateModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.idSecuencialElementosModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.arrSinCompModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("ARR_SIN_COMP");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.arrConCompModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("ARR_CON_COMP");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.tiempoHorasModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("TIEMPO_HORAS");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.temperaturaTvModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("TEMPERATURA_TV");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.gasPcsSinModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("GAS_PCS_SIN");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.energiaNetaSinModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("ENERGIA_NETA_SIN");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.gasPcsConModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("GAS_PCS_CON");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.energiaNetaConModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("ENERGIA_NETA_CON");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.limInfTiempoModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("LIM_INF_TIEMPO");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.limSupTiempoModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("LIM_SUP_TIEMPO");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.limInfTempModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("LIM_INF_TEMP");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        if (this.limSupTempModified) {
            strSet.append(cFirstTime ? ' ' : ',');
            strSet.append("LIM_SUP_TEMP");
            strSet.append("=?");
            cFirstTime = false;
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime ? ' ' : ',');
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE ");
            strSentence.append("CENOPE_PAFU_PRESUP_TIP_ARR_CAB");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_TIP_ARR_CAB=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idTipArrCabModified) {
                    if (this.idTipArrCabNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idTipArrCab);
                    }
                    iIndex++;
                }
                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++;
                }
                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++;
                }
                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                              new Timestamp(this.createDate.getTime()));
                    }
                    iIndex++;
                }
                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                              new Timestamp(this.updateDate.getTime()));
                    }
                    iIndex++;
                }
                if (this.idSecuencialElementosModified) {
                    if (this.idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSecuencialElementos);
                    }
                    iIndex++;
                }
                if (this.arrSinCompModified) {
                    if (this.arrSinCompNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.arrSinComp);
                    }
                    iIndex++;
                }
                if (this.arrConCompModified) {
                    if (this.arrConCompNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.arrConComp);
                    }
                    iIndex++;
                }
                if (this.tiempoHorasModified) {
                    if (this.tiempoHorasNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.tiempoHoras);
                    }
                    iIndex++;
                }
                if (this.temperaturaTvModified) {
                    if (this.temperaturaTvNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.temperaturaTv);
                    }
                    iIndex++;
                }
                if (this.gasPcsSinModified) {
                    if (this.gasPcsSinNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.gasPcsSin);
                    }
                    iIndex++;
                }
                if (this.energiaNetaSinModified) {
                    if (this.energiaNetaSinNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.energiaNetaSin);
                    }
                    iIndex++;
                }
                if (this.gasPcsConModified) {
                    if (this.gasPcsConNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.gasPcsCon);
                    }
                    iIndex++;
                }
                if (this.energiaNetaConModified) {
                    if (this.energiaNetaConNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.energiaNetaCon);
                    }
                    iIndex++;
                }
                if (this.limInfTiempoModified) {
                    if (this.limInfTiempoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.limInfTiempo);
                    }
                    iIndex++;
                }
                if (this.limSupTiempoModified) {
                    if (this.limSupTiempoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.limSupTiempo);
                    }
                    iIndex++;
                }
                if (this.limInfTempModified) {
                    if (this.limInfTempNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.limInfTemp);
                    }
                    iIndex++;
                }
                if (this.limSupTempModified) {
                    if (this.limSupTempNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.limSupTemp);
                    }
                    iIndex++;
                }
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex++, lNextOptimistLock);
                psUpdate.setLong(iIndex++, this.idTipArrCab);
                psUpdate.setLong(iIndex++, this.optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TIP_ARR_CAB");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the CENOPE_PAFU_PRESUP_TIP_ARR_CAB live record in the database with the current values on the instance. Through a comparison with
     * the optimist-lock value in the database, detects if modifications ocurrs after the retrieval of the object.
     *
     * @param _connection The JDBC connection to use in queue
     * @return true once the deletion was made.
     * @throws SQLException if an error occurs with the connection
     * @throws GcgcCorruptedRegisterException when the register has been modified after the retrieval of this table instance.
     **/
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps =
 _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex++, this.idTipArrCab);
            ps.setLong(iIndex++, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TIP_ARR_CAB");
            }
        } finally {
            if (ps != null) ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Retrieves a CenopePafuPresupTipArrCab object with the specified primary key attributes in the database
     *
     * @param _idTipArrCab The attribute idTipArrCab for the search.
     * @param _connection The JDBC connection to use in queue
     * @return CenopePafuPresupTipArrCab instance with the data of the record; or null if there is no such register.
     * @throws SQLException if an error occurs with the connection
     **/
    public static CenopePafuPresupTipArrCab read(Connection _connection,
                                                 long _idTipArrCab) throws SQLException {
        CenopePafuPresupTipArrCab refCenopePafuPresupTipArrCab =
            new CenopePafuPresupTipArrCab();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps =
 _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++, _idTipArrCab);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePafuPresupTipArrCab.loadResultSet(rs);
        } else {
            refCenopePafuPresupTipArrCab = null;
        }
        ps.close();
        return (refCenopePafuPresupTipArrCab);
    }

    /**
     * Load the table data instance with the values on the current row instance of the result set.
     *
     * @param _rs The result set with the data to load in the instance
     * @throws SQLException if an error occurs with the result set
     **/
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idTipArrCab = _rs.getLong("ID_TIP_ARR_CAB");
        this.idTipArrCabNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) {
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }
        this.updateDateNull = _rs.wasNull();
        this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull = _rs.wasNull();
        this.arrSinComp = _rs.getString("ARR_SIN_COMP");
        this.arrSinCompNull = _rs.wasNull();
        this.arrConComp = _rs.getString("ARR_CON_COMP");
        this.arrConCompNull = _rs.wasNull();
        this.tiempoHoras = _rs.getString("TIEMPO_HORAS");
        this.tiempoHorasNull = _rs.wasNull();
        this.temperaturaTv = _rs.getString("TEMPERATURA_TV");
        this.temperaturaTvNull = _rs.wasNull();
        this.gasPcsSin = _rs.getString("GAS_PCS_SIN");
        this.gasPcsSinNull = _rs.wasNull();
        this.energiaNetaSin = _rs.getString("ENERGIA_NETA_SIN");
        this.energiaNetaSinNull = _rs.wasNull();
        this.gasPcsCon = _rs.getString("GAS_PCS_CON");
        this.gasPcsConNull = _rs.wasNull();
        this.energiaNetaCon = _rs.getString("ENERGIA_NETA_CON");
        this.energiaNetaConNull = _rs.wasNull();
        this.limInfTiempo = _rs.getString("LIM_INF_TIEMPO");
        this.limInfTiempoNull = _rs.wasNull();
        this.limSupTiempo = _rs.getString("LIM_SUP_TIEMPO");
        this.limSupTiempoNull = _rs.wasNull();
        this.limInfTemp = _rs.getString("LIM_INF_TEMP");
        this.limInfTempNull = _rs.wasNull();
        this.limSupTemp = _rs.getString("LIM_SUP_TEMP");
        this.limSupTempNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Retrieves the instances of this class in the database that satisfy the selected criterion.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where A string with the criterion use to filter. This parameter can be "" or null.
     * @param _sort A string used to sort the query. This parameter can be "" or null.
     * @return Vector with the selected instances
     * @throws SQLException if an error occurs with the connection
     **/
    public static Vector search(Connection _connection,
                                String _where,
                                String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector<CenopePafuPresupTipArrCab> myCenopePafuPresupTipArrCabes =
            new Vector<CenopePafuPresupTipArrCab>();
        while (ls_rs.next()) {
            CenopePafuPresupTipArrCab myCenopePafuPresupTipArrCab =
                new CenopePafuPresupTipArrCab();
            myCenopePafuPresupTipArrCab.loadResultSet(ls_rs);
            myCenopePafuPresupTipArrCabes.addElement(myCenopePafuPresupTipArrCab);
        }
        ls_rs.close();
        myStatement.close();
        return (myCenopePafuPresupTipArrCabes);
    }

    /**
     * Retrieves a ISQLIterator object with the instances of this class in the database that satisfy the selected criterion.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where A string with the criterion use to filter. This parameter can be "" or null.
     * @param _sort A string used to sort the query. This parameter can be "" or null.
     * @return ISQLIterator to iterate the selected instances
     * @throws SQLException if an error occurs with the connection
     **/
    public static ISQLIterator searchIterator(Connection _connection,
                                              String _where,
                                              String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuPresupTipArrCabes = new SQLIterator(ls_rs);
        return (itCenopePafuPresupTipArrCabes);
    }

    /**
     * Executes an aggregate sentence in database to obtain the number of records, and returns a long with the result.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records for count
     * @return the count result; if there is not record satisfying the specified criteria, returns 0.
     * @throws SQLException if an error occurs with the connection
     **/
    public static long countByCriteria(Connection _connection,
                                       String _where) throws SQLException {
        String query =
            "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return (ll_recordCount);
    }

    /**
     * Executes an aggregate sentence in database to obtain the sum of the records that satisfy the condition
     * specified over other columns of the table, and returns a double with the result.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records for sum
     * @param _columnName The column to be summarized
     * @return the sum result; if there is not record satisfying the specified criteria, returns 0.D.
     * @throws SQLException if an error occurs with the connection
     **/
    private static double sumByCriteria(Connection _connection,
                                        String _where,
                                        String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName +
                       ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return (ld_sumatory);
    }

    /**
     * Executes a column function sentence in database to obtain the result over excuted records, and returns the result of the function in an
     * Object instance.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records to use
     * @param _columnName The column to be used
     * @param _function The aggregate function to use
     * @return the result of the function; if there is not records satisfying the specified criteria, returns null.
     * @throws SQLException if an error occurs with the connection
     **/
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
                ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return (obj_result);
    }

    /**
     * Executes a column function sentence in database to obtain the maximum over the records that satisfy the condition
     * specified over other columns of the table, and returns the result of the function in an Object instance.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records to use
     * @param _columnName The column to be used
     * @return the maximum of the records; if there is not records satisfying the specified criteria, returns null.
     * @throws SQLException if an error occurs with the connection
     **/
    public static Object maxByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Executes a column function sentence in database to obtain the mimimumfrom the records that satisfy the condition
     * specified over other columns of the table, and returns the result of the function in an Object instance.
     *
     * @param _connection The JDBC connection to use in queue
     * @param _where The criteria used to filter the records to use
     * @param _columnName The column to be used
     * @return the minimum of the records; if there is not records satisfying the specified criteria, returns null.
     * @throws SQLException if an error occurs with the connection
     **/
    public static Object minByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Retrieves a new idTipArrCab value from the sequences assigned to this table
     *
     * @param _connection The JDBC connection to use in queue
     * @throws SQLException if an error occurs with the connection
     **/
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT " + "CENOPE_SEQ_PAFU_PRESUP_TIP_A_C" +
                                 ".NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdTipArrCab(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) st.close();
        }
    }

    /**
     * Retrieves a new idTipArrCab value from the sequences assigned to this table. You should not use this version of the method in a transaction.
     * Use the method version that needs a connection as parameter instead.
     *
     * @throws SQLException if an error occurs with the connection
     **/
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * This inner class is an Iterator design pattern to be used with generic SQL selections
     **/

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        // Constructor
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        }

        /**
         * Tests if this iterator has more objects in the table.
         *
         * @throws SQLException if an error occurs with the connection or the iteration.
         * @return true if the iterator has more objects. (In other words, returns true if next would return an object rather than throwing an exception)
         * otherwise, returns false.
         **/
        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Returns the next object in the table being iterated.
         *
         * @throws SQLException if an error occurs with the connection
         * @return the next object in the database.
         * @throws NoSuchElementException – iteration has no more elements.
         **/
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePafuPresupTipArrCab myCenopePafuPresupTipArrCab =
                    new CenopePafuPresupTipArrCab();
                myCenopePafuPresupTipArrCab.loadResultSet(this.rs);
                this.ne = rs.next();
                return myCenopePafuPresupTipArrCab;
            }
            throw new NoSuchElementException();
        }

        /**
         * Close the underlying object used resources.
         * Once ISQLIterator is closed, calling one of its methods is undefined.
         * @throws SQLException if an error occurs with the DB layer
         */
        @Override
        public void close() throws SQLException {
            // Close resultSet and statement
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}

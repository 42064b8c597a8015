package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeBalanceInputMeasure {
    
    private static final String SQL_INSERT_ALL
        = "INSERT INTO CENOPE_BALANCE_INPUT_MEASURE("
        + "ID_BALANCE_INPUT_MEASURE,"
        + "ID_SECTION,"
        + "ORDER_OF_MEASURE_IN_SECTION,"
        + "COD_MEASURE_REAL,"
        + "COD_FOR_MEASURE_REAL,"
        + "LEVEL_FOR_MEASURE_REAL,"
        + "COD_MEASURE_MANUAL,"
        + "LAST_BALANCE_VALUE,"
        + "LAST_BALANCE_TS,"
        + "FLAG_USED_LAST_BALANCE_VALUE,"
        + "DECIMAL_NUMBER_PRECISION,"
        + "FEC_HOR_ACT,"
        + "COD_USU_ACT,"
        + "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        ;

    private static final String SQL_DELETE
        = "DELETE FROM CENOPE_BALANCE_INPUT_MEASURE "
        + "WHERE ID_BALANCE_INPUT_MEASURE=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ
        = "SELECT * FROM CENOPE_BALANCE_INPUT_MEASURE "
        + "WHERE ID_BALANCE_INPUT_MEASURE=?"
        ;

    private long idBalanceInputMeasure;
    private boolean idBalanceInputMeasureNull = true;
    private boolean idBalanceInputMeasureModified = false;
    private long idSection;
    private boolean idSectionNull = true;
    private boolean idSectionModified = false;
    private long orderOfMeasureInSection;
    private boolean orderOfMeasureInSectionNull = true;
    private boolean orderOfMeasureInSectionModified = false;
    private long codMeasureReal;
    private boolean codMeasureRealNull = true;
    private boolean codMeasureRealModified = false;
    private long codForMeasureReal;
    private boolean codForMeasureRealNull = true;
    private boolean codForMeasureRealModified = false;
    private long levelForMeasureReal;
    private boolean levelForMeasureRealNull = true;
    private boolean levelForMeasureRealModified = false;
    private long codMeasureManual;
    private boolean codMeasureManualNull = true;
    private boolean codMeasureManualModified = false;
    private String lastBalanceValue;
    private boolean lastBalanceValueNull = true;
    private boolean lastBalanceValueModified = false;
    private Timestamp lastBalanceTs;
    private boolean lastBalanceTsNull = true;
    private boolean lastBalanceTsModified = false;
    private boolean flagUsedLastBalanceValue;
    private boolean flagUsedLastBalanceValueNull = true;
    private boolean flagUsedLastBalanceValueModified = false;
    private long decimalNumberPrecision;
    private boolean decimalNumberPrecisionNull = true;
    private boolean decimalNumberPrecisionModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;

    public CenopeBalanceInputMeasure() {
    }
    
    public long getIdBalanceInputMeasure() {
        return idBalanceInputMeasure;
    }
    
    public void setIdBalanceInputMeasure(long _idBalanceInputMeasure) {
        this.idBalanceInputMeasure = _idBalanceInputMeasure;
        idBalanceInputMeasureModified = true;
        idBalanceInputMeasureNull = false;
    }
    
    public void setNullIdBalanceInputMeasure() {
        this.idBalanceInputMeasure = 0;
        idBalanceInputMeasureModified = true;
        idBalanceInputMeasureNull = true;
    }
   
    /**
      * Adds the idBalanceInputMeasure field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the idBalanceInputMeasure field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumIdBalanceInputMeasure(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_BALANCE_INPUT_MEASURE");
    }
    

    public boolean isNullIdBalanceInputMeasure() {
        return idBalanceInputMeasureNull;
    }
    
    public long getIdSection() {
        return idSection;
    }
    
    public void setIdSection(long _idSection) {
        this.idSection = _idSection;
        idSectionModified = true;
        idSectionNull = false;
    }
    
    public void setNullIdSection() {
        this.idSection = 0;
        idSectionModified = true;
        idSectionNull = true;
    }
   
    /**
      * Adds the idSection field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the idSection field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumIdSection(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECTION");
    }
    

    public boolean isNullIdSection() {
        return idSectionNull;
    }
    
    public long getOrderOfMeasureInSection() {
        return orderOfMeasureInSection;
    }
    
    public void setOrderOfMeasureInSection(long _orderOfMeasureInSection) {
        this.orderOfMeasureInSection = _orderOfMeasureInSection;
        orderOfMeasureInSectionModified = true;
        orderOfMeasureInSectionNull = false;
    }
    
    public void setNullOrderOfMeasureInSection() {
        this.orderOfMeasureInSection = 0;
        orderOfMeasureInSectionModified = true;
        orderOfMeasureInSectionNull = true;
    }
   
    /**
      * Adds the orderOfMeasureInSection field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the orderOfMeasureInSection field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumOrderOfMeasureInSection(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ORDER_OF_MEASURE_IN_SECTION");
    }
    

    public boolean isNullOrderOfMeasureInSection() {
        return orderOfMeasureInSectionNull;
    }
    
    public long getCodMeasureReal() {
        return codMeasureReal;
    }
    
    public void setCodMeasureReal(long _codMeasureReal) {
        this.codMeasureReal = _codMeasureReal;
        codMeasureRealModified = true;
        codMeasureRealNull = false;
    }
    
    public void setNullCodMeasureReal() {
        this.codMeasureReal = 0;
        codMeasureRealModified = true;
        codMeasureRealNull = true;
    }
   
    /**
      * Adds the codMeasureReal field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the codMeasureReal field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumCodMeasureReal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_MEASURE_REAL");
    }
    

    public boolean isNullCodMeasureReal() {
        return codMeasureRealNull;
    }
    
    public long getCodForMeasureReal() {
        return codForMeasureReal;
    }
    
    public void setCodForMeasureReal(long _codForMeasureReal) {
        this.codForMeasureReal = _codForMeasureReal;
        codForMeasureRealModified = true;
        codForMeasureRealNull = false;
    }
    
    public void setNullCodForMeasureReal() {
        this.codForMeasureReal = 0;
        codForMeasureRealModified = true;
        codForMeasureRealNull = true;
    }
   
    /**
      * Adds the codForMeasureReal field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the codForMeasureReal field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumCodForMeasureReal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_FOR_MEASURE_REAL");
    }
    

    public boolean isNullCodForMeasureReal() {
        return codForMeasureRealNull;
    }
    
    public long getLevelForMeasureReal() {
        return levelForMeasureReal;
    }
    
    public void setLevelForMeasureReal(long _levelForMeasureReal) {
        this.levelForMeasureReal = _levelForMeasureReal;
        levelForMeasureRealModified = true;
        levelForMeasureRealNull = false;
    }
    
    public void setNullLevelForMeasureReal() {
        this.levelForMeasureReal = 0;
        levelForMeasureRealModified = true;
        levelForMeasureRealNull = true;
    }
   
    /**
      * Adds the levelForMeasureReal field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the levelForMeasureReal field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumLevelForMeasureReal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "LEVEL_FOR_MEASURE_REAL");
    }
    

    public boolean isNullLevelForMeasureReal() {
        return levelForMeasureRealNull;
    }
    
    public long getCodMeasureManual() {
        return codMeasureManual;
    }
    
    public void setCodMeasureManual(long _codMeasureManual) {
        this.codMeasureManual = _codMeasureManual;
        codMeasureManualModified = true;
        codMeasureManualNull = false;
    }
    
    public void setNullCodMeasureManual() {
        this.codMeasureManual = 0;
        codMeasureManualModified = true;
        codMeasureManualNull = true;
    }
   
    /**
      * Adds the codMeasureManual field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the codMeasureManual field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumCodMeasureManual(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_MEASURE_MANUAL");
    }
    

    public boolean isNullCodMeasureManual() {
        return codMeasureManualNull;
    }
    
    public String getLastBalanceValue() {
        if(lastBalanceValue == null)
            return "";
        else if(lastBalanceValue.equals("null"))
            return "";
        else
            return lastBalanceValue;
    }
    
    public void setLastBalanceValue(String _lastBalanceValue) {
        this.lastBalanceValue = _lastBalanceValue;
        lastBalanceValueModified = true;
        lastBalanceValueNull = (lastBalanceValue == null);
    }
    
    public void setNullLastBalanceValue() {
        this.lastBalanceValue = null;
        lastBalanceValueModified = true;
        lastBalanceValueNull = true;
    }
    

    public boolean isNullLastBalanceValue() {
        return lastBalanceValueNull;
    }
    
    public Timestamp getLastBalanceTs() {
        return lastBalanceTs;
    }
    
    public void setLastBalanceTs(Timestamp _lastBalanceTs) {
        this.lastBalanceTs = _lastBalanceTs;
        lastBalanceTsModified = true;
        lastBalanceTsNull = (lastBalanceTs == null);
    }
    
    public void setNullLastBalanceTs() {
        this.lastBalanceTs = null;
        lastBalanceTsModified = true;
        lastBalanceTsNull = true;
    }
    

    public boolean isNullLastBalanceTs() {
        return lastBalanceTsNull;
    }
    
    public boolean getFlagUsedLastBalanceValue() {
        return flagUsedLastBalanceValue;
    }
    
    public void setFlagUsedLastBalanceValue(boolean _flagUsedLastBalanceValue) {
        this.flagUsedLastBalanceValue = _flagUsedLastBalanceValue;
        flagUsedLastBalanceValueModified = true;
        flagUsedLastBalanceValueNull = false;
    }
    
    public void setNullFlagUsedLastBalanceValue() {
        this.flagUsedLastBalanceValue = false;
        flagUsedLastBalanceValueModified = true;
        flagUsedLastBalanceValueNull = true;
    }
   
    /**
      * Adds the flagUsedLastBalanceValue field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the flagUsedLastBalanceValue field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumFlagUsedLastBalanceValue(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FLAG_USED_LAST_BALANCE_VALUE");
    }
    

    public boolean isNullFlagUsedLastBalanceValue() {
        return flagUsedLastBalanceValueNull;
    }
    
    public long getDecimalNumberPrecision() {
        return decimalNumberPrecision;
    }
    
    public void setDecimalNumberPrecision(long _decimalNumberPrecision) {
        this.decimalNumberPrecision = _decimalNumberPrecision;
        decimalNumberPrecisionModified = true;
        decimalNumberPrecisionNull = false;
    }
    
    public void setNullDecimalNumberPrecision() {
        this.decimalNumberPrecision = 0;
        decimalNumberPrecisionModified = true;
        decimalNumberPrecisionNull = true;
    }
   
    /**
      * Adds the decimalNumberPrecision field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the decimalNumberPrecision field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumDecimalNumberPrecision(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DECIMAL_NUMBER_PRECISION");
    }
    

    public boolean isNullDecimalNumberPrecision() {
        return decimalNumberPrecisionNull;
    }
    
    public long getOptimistLock() {
        return optimistLock;
    }
    
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
   
    /**
      * Adds the optimistLock field from the registers that match the condition<br>
      * If no restrictions are necessary, use null or a blank String for the _where argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions for the SUM operation to be performed
      * @return total for the optimistLock field of records that fulfill the condition (double value)
      * @throws SQLException if errors occurred accessing the database
      */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);

    }
    
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    
    public String getCodUsuAct() {
        if(codUsuAct == null)
            return "";
        else if(codUsuAct.equals("null"))
            return "";
        else
            return codUsuAct;
    }
    
    public void setCodUsuAct(String _codUsuAct) {
        this.codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null);
    }
    
    public void setNullCodUsuAct() {
        this.codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }
    

    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }
    

    /**
      * Returns a new copy of the current bean
      *
      * @returns new object with the same values of the current bean
      */
    public CenopeBalanceInputMeasure copy() {
        CenopeBalanceInputMeasure newObj = new CenopeBalanceInputMeasure();

        if(idBalanceInputMeasureNull)
            newObj.setNullIdBalanceInputMeasure();
        else
            newObj.setIdBalanceInputMeasure(getIdBalanceInputMeasure());

        if(idSectionNull)
            newObj.setNullIdSection();
        else
            newObj.setIdSection(getIdSection());

        if(orderOfMeasureInSectionNull)
            newObj.setNullOrderOfMeasureInSection();
        else
            newObj.setOrderOfMeasureInSection(getOrderOfMeasureInSection());

        if(codMeasureRealNull)
            newObj.setNullCodMeasureReal();
        else
            newObj.setCodMeasureReal(getCodMeasureReal());

        if(codForMeasureRealNull)
            newObj.setNullCodForMeasureReal();
        else
            newObj.setCodForMeasureReal(getCodForMeasureReal());

        if(levelForMeasureRealNull)
            newObj.setNullLevelForMeasureReal();
        else
            newObj.setLevelForMeasureReal(getLevelForMeasureReal());

        if(codMeasureManualNull)
            newObj.setNullCodMeasureManual();
        else
            newObj.setCodMeasureManual(getCodMeasureManual());

        if(lastBalanceValueNull)
            newObj.setNullLastBalanceValue();
        else
            newObj.setLastBalanceValue(getLastBalanceValue());

        if(lastBalanceTsNull)
            newObj.setNullLastBalanceTs();
        else
            newObj.setLastBalanceTs(getLastBalanceTs());

        if(flagUsedLastBalanceValueNull)
            newObj.setNullFlagUsedLastBalanceValue();
        else
            newObj.setFlagUsedLastBalanceValue(getFlagUsedLastBalanceValue());

        if(decimalNumberPrecisionNull)
            newObj.setNullDecimalNumberPrecision();
        else
            newObj.setDecimalNumberPrecision(getDecimalNumberPrecision());

        if(optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if(fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(getFecHorAct());

        if(codUsuActNull)
            newObj.setNullCodUsuAct();
        else
            newObj.setCodUsuAct(getCodUsuAct());

        return newObj;
    }

    protected void resetModifiedFlags() {
        idBalanceInputMeasureModified = false;
        idSectionModified = false;
        orderOfMeasureInSectionModified = false;
        codMeasureRealModified = false;
        codForMeasureRealModified = false;
        levelForMeasureRealModified = false;
        codMeasureManualModified = false;
        lastBalanceValueModified = false;
        lastBalanceTsModified = false;
        flagUsedLastBalanceValueModified = false;
        decimalNumberPrecisionModified = false;
        optimistLockModified = false;
        fecHorActModified = false;
        codUsuActModified = false;
    }

    protected void setModifiedFlags() {
        idBalanceInputMeasureModified = true;
        idSectionModified = true;
        orderOfMeasureInSectionModified = true;
        codMeasureRealModified = true;
        codForMeasureRealModified = true;
        levelForMeasureRealModified = true;
        codMeasureManualModified = true;
        lastBalanceValueModified = true;
        lastBalanceTsModified = true;
        flagUsedLastBalanceValueModified = true;
        decimalNumberPrecisionModified = true;
        optimistLockModified = true;
        fecHorActModified = true;
        codUsuActModified = true;
    }
  
    /**
      * Inserts a new row in the table
      *
      * @param _connection Connection object associated with the table
      * @throws SQLException if errors occured while accessing the database
      */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(299);
        StringBuffer strValues = new StringBuffer(42);
        char cFirstTime = ' ';

        if(!fecHorActModified)
            setFecHorAct(new Date(System.currentTimeMillis()));
        
        if(idBalanceInputMeasureModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_BALANCE_INPUT_MEASURE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if idBalanceInputMeasureModified

        if(idSectionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECTION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if idSectionModified

        if(orderOfMeasureInSectionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDER_OF_MEASURE_IN_SECTION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if orderOfMeasureInSectionModified

        if(codMeasureRealModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEASURE_REAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if codMeasureRealModified

        if(codForMeasureRealModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_FOR_MEASURE_REAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if codForMeasureRealModified

        if(levelForMeasureRealModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LEVEL_FOR_MEASURE_REAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if levelForMeasureRealModified

        if(codMeasureManualModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEASURE_MANUAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if codMeasureManualModified

        if(lastBalanceValueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LAST_BALANCE_VALUE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if lastBalanceValueModified

        if(lastBalanceTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LAST_BALANCE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if lastBalanceTsModified

        if(flagUsedLastBalanceValueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLAG_USED_LAST_BALANCE_VALUE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if flagUsedLastBalanceValueModified

        if(decimalNumberPrecisionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DECIMAL_NUMBER_PRECISION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if decimalNumberPrecisionModified

        if(fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if fecHorActModified

        if(codUsuActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        } // if codUsuActModified

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(52 + strColumns.length()
            + strValues.length());
        strSentence.append("INSERT INTO CENOPE_BALANCE_INPUT_MEASURE(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if(idBalanceInputMeasureModified) {
                if(idBalanceInputMeasureNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idBalanceInputMeasure);
                iIndex++;
            } // if exists idBalanceInputMeasureModified
            if(idSectionModified) {
                if(idSectionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSection);
                iIndex++;
            } // if exists idSectionModified
            if(orderOfMeasureInSectionModified) {
                if(orderOfMeasureInSectionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, orderOfMeasureInSection);
                iIndex++;
            } // if exists orderOfMeasureInSectionModified
            if(codMeasureRealModified) {
                if(codMeasureRealNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, codMeasureReal);
                iIndex++;
            } // if exists codMeasureRealModified
            if(codForMeasureRealModified) {
                if(codForMeasureRealNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, codForMeasureReal);
                iIndex++;
            } // if exists codForMeasureRealModified
            if(levelForMeasureRealModified) {
                if(levelForMeasureRealNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, levelForMeasureReal);
                iIndex++;
            } // if exists levelForMeasureRealModified
            if(codMeasureManualModified) {
                if(codMeasureManualNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, codMeasureManual);
                iIndex++;
            } // if exists codMeasureManualModified
            if(lastBalanceValueModified) {
                if(lastBalanceValueNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, lastBalanceValue);
                iIndex++;
            } // if exists lastBalanceValueModified
            if(lastBalanceTsModified) {
                if(lastBalanceTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, lastBalanceTs);
                iIndex++;
            } // if exists lastBalanceTsModified
            if(flagUsedLastBalanceValueModified) {
                if(flagUsedLastBalanceValueNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    if(flagUsedLastBalanceValue)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                iIndex++;
            } // if exists flagUsedLastBalanceValueModified
            if(decimalNumberPrecisionModified) {
                if(decimalNumberPrecisionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, decimalNumberPrecision);
                iIndex++;
            } // if exists decimalNumberPrecisionModified
            if(fecHorActModified) {
                if(fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            } // if exists fecHorActModified
            if(codUsuActModified) {
                if(codUsuActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuAct);
                iIndex++;
            } // if exists codUsuActModified
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if(ps != null)
                ps.close();
        } // finally
        resetModifiedFlags();
        return true;
    }

    /**
      * Inserts a new row in the table including all the necessary data
      *
      * @param _connection Connection object associated with the table
      * @throws SQLException if errors occured while accessing the database
      */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idBalanceInputMeasureNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idBalanceInputMeasure);
            iIndex++;
            if(idSectionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSection);
            iIndex++;
            if(orderOfMeasureInSectionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, orderOfMeasureInSection);
            iIndex++;
            if(codMeasureRealNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, codMeasureReal);
            iIndex++;
            if(codForMeasureRealNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, codForMeasureReal);
            iIndex++;
            if(levelForMeasureRealNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, levelForMeasureReal);
            iIndex++;
            if(codMeasureManualNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, codMeasureManual);
            iIndex++;
            if(lastBalanceValueNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, lastBalanceValue);
            iIndex++;
            if(lastBalanceTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(lastBalanceTs.getTime()));
            iIndex++;
            if(flagUsedLastBalanceValueNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setInt(iIndex, flagUsedLastBalanceValue ? 1 : 0);
            iIndex++;
            if(decimalNumberPrecisionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, decimalNumberPrecision);
            iIndex++;
            if(fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if(codUsuActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuAct);
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if(ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
      * Performs an UPDATE operation in the current row
      *
      * @param _connection Connection object associated with the table
      * @throws SQLException if errors occured while accessing the database
      * @throws GcgcCorruptedRegisterException if there are database logic errors
      */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(327);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if(!fecHorActModified)
            setFecHorAct(new Date(System.currentTimeMillis()));
        
        if(idBalanceInputMeasureModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_BALANCE_INPUT_MEASURE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if idBalanceInputMeasureModified
        if(idSectionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECTION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if idSectionModified
        if(orderOfMeasureInSectionModified) {
            strSet.append(cFirstTime);
            strSet.append("ORDER_OF_MEASURE_IN_SECTION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if orderOfMeasureInSectionModified
        if(codMeasureRealModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEASURE_REAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if codMeasureRealModified
        if(codForMeasureRealModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_FOR_MEASURE_REAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if codForMeasureRealModified
        if(levelForMeasureRealModified) {
            strSet.append(cFirstTime);
            strSet.append("LEVEL_FOR_MEASURE_REAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if levelForMeasureRealModified
        if(codMeasureManualModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEASURE_MANUAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if codMeasureManualModified
        if(lastBalanceValueModified) {
            strSet.append(cFirstTime);
            strSet.append("LAST_BALANCE_VALUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if lastBalanceValueModified
        if(lastBalanceTsModified) {
            strSet.append(cFirstTime);
            strSet.append("LAST_BALANCE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if lastBalanceTsModified
        if(flagUsedLastBalanceValueModified) {
            strSet.append(cFirstTime);
            strSet.append("FLAG_USED_LAST_BALANCE_VALUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if flagUsedLastBalanceValueModified
        if(decimalNumberPrecisionModified) {
            strSet.append(cFirstTime);
            strSet.append("DECIMAL_NUMBER_PRECISION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if decimalNumberPrecisionModified
        if(fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if fecHorActModified
        if(codUsuActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } // if codUsuActModified
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(93 + strSet.length());
            strSentence.append("UPDATE CENOPE_BALANCE_INPUT_MEASURE SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_BALANCE_INPUT_MEASURE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idBalanceInputMeasureModified) {
                    if(idBalanceInputMeasureNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idBalanceInputMeasure);
                    iIndex++;
                } // if idBalanceInputMeasureModified
                if(idSectionModified) {
                    if(idSectionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSection);
                    iIndex++;
                } // if idSectionModified
                if(orderOfMeasureInSectionModified) {
                    if(orderOfMeasureInSectionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, orderOfMeasureInSection);
                    iIndex++;
                } // if orderOfMeasureInSectionModified
                if(codMeasureRealModified) {
                    if(codMeasureRealNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codMeasureReal);
                    iIndex++;
                } // if codMeasureRealModified
                if(codForMeasureRealModified) {
                    if(codForMeasureRealNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codForMeasureReal);
                    iIndex++;
                } // if codForMeasureRealModified
                if(levelForMeasureRealModified) {
                    if(levelForMeasureRealNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, levelForMeasureReal);
                    iIndex++;
                } // if levelForMeasureRealModified
                if(codMeasureManualModified) {
                    if(codMeasureManualNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codMeasureManual);
                    iIndex++;
                } // if codMeasureManualModified
                if(lastBalanceValueModified) {
                    if(lastBalanceValueNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, lastBalanceValue);
                    iIndex++;
                } // if lastBalanceValueModified
                if(lastBalanceTsModified) {
                    if(lastBalanceTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, lastBalanceTs);
                    iIndex++;
                } // if lastBalanceTsModified
                if(flagUsedLastBalanceValueModified) {
                    if(flagUsedLastBalanceValueNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        if(flagUsedLastBalanceValue)
                            psUpdate.setInt(iIndex, 1);
                        else
                            psUpdate.setInt(iIndex, 0);
                    iIndex++;
                } // if flagUsedLastBalanceValueModified
                if(decimalNumberPrecisionModified) {
                    if(decimalNumberPrecisionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, decimalNumberPrecision);
                    iIndex++;
                } // if decimalNumberPrecisionModified
                if(fecHorActModified) {
                    if(fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                } // if fecHorActModified
                if(codUsuActModified) {
                    if(codUsuActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuAct);
                    iIndex++;
                } // if codUsuActModified
                if(optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idBalanceInputMeasure);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if(psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_INPUT_MEASURE");
            }
            finally {
                if(psUpdate != null)
                    psUpdate.close();
            } // finally
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        } // if hasColumnToUpdate
        return true;
    }

    /**
      * Performs a DELETE operation in the current row
      *
      * @param _connection Connection object associated with the table
      * @throws SQLException if errors occured while accessing the database
      * @throws GcgcCorruptedRegisterException if there are database logic errors
      */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idBalanceInputMeasure);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_INPUT_MEASURE");
        }
        finally {
            if(ps != null)
                ps.close();
        } // finally
        setModifiedFlags();
        return true;
    }

    /**
      * Reads the register specified by the primary key and returns the corresponding bean
      *
      * @param _connection Connection object associated with the table
      * @param _idBalanceInputMeasure idBalanceInputMeasure of the corresponding register
      * @return READ record associated with the primary key or null if no record matches the key
      * @throws SQLException if errors occured while accessing the database
      */
    public static CenopeBalanceInputMeasure read(Connection _connection,
        long _idBalanceInputMeasure)
        throws SQLException {
        CenopeBalanceInputMeasure refCenopeBalanceInputMeasure = new CenopeBalanceInputMeasure();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idBalanceInputMeasure);
        iIndex++;
        rs = ps.executeQuery();
        if(rs.next())
            refCenopeBalanceInputMeasure.loadResultSet(rs);
        else
            refCenopeBalanceInputMeasure = null;
        ps.close();
        return refCenopeBalanceInputMeasure;
    }

    /**
      * Loads the bean information from the current ResultSet row
      *
      * @param _rs ResultSet containing the data to be loaded in the bean
      * @throws SQLException if errors occured while accessing the database
      */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idBalanceInputMeasure = _rs.getLong("ID_BALANCE_INPUT_MEASURE");
        idBalanceInputMeasureNull = _rs.wasNull();
        idSection = _rs.getLong("ID_SECTION");
        idSectionNull = _rs.wasNull();
        orderOfMeasureInSection = _rs.getLong("ORDER_OF_MEASURE_IN_SECTION");
        orderOfMeasureInSectionNull = _rs.wasNull();
        codMeasureReal = _rs.getLong("COD_MEASURE_REAL");
        codMeasureRealNull = _rs.wasNull();
        codForMeasureReal = _rs.getLong("COD_FOR_MEASURE_REAL");
        codForMeasureRealNull = _rs.wasNull();
        levelForMeasureReal = _rs.getLong("LEVEL_FOR_MEASURE_REAL");
        levelForMeasureRealNull = _rs.wasNull();
        codMeasureManual = _rs.getLong("COD_MEASURE_MANUAL");
        codMeasureManualNull = _rs.wasNull();
        lastBalanceValue = _rs.getString("LAST_BALANCE_VALUE");
        lastBalanceValueNull = _rs.wasNull();
        if(_rs.getTimestamp("LAST_BALANCE_TS") != null)
            lastBalanceTs = _rs.getTimestamp("LAST_BALANCE_TS");
        else
            lastBalanceTs = null;
        lastBalanceTsNull = _rs.wasNull();
        flagUsedLastBalanceValue = _rs.getBoolean("FLAG_USED_LAST_BALANCE_VALUE");
        flagUsedLastBalanceValueNull = _rs.wasNull();
        decimalNumberPrecision = _rs.getLong("DECIMAL_NUMBER_PRECISION");
        decimalNumberPrecisionNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        if(_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
      * Returns a list of beans that match the specified conditions.
      * If no restrictions are necessary, use null or a blank String for the _where argument
      * If no ordering is necessary, use null or a blank String for the _sort argument
      * The results will be ordered according to the _sort argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions to consider
      * @param _sort String indicating the columns upon which to sort the results
      * @return Vector containing the matching records
      * @throws SQLException if errors occured while accessing the database
      */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException {
        ResultSet ls_rs;
        String query = "SELECT * FROM CENOPE_BALANCE_INPUT_MEASURE ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if(_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        Vector myCenopeBalanceInputMeasurees = new Vector();
        while(ls_rs.next()) {
            CenopeBalanceInputMeasure myCenopeBalanceInputMeasure = new CenopeBalanceInputMeasure();
            myCenopeBalanceInputMeasure.loadResultSet(ls_rs);
            myCenopeBalanceInputMeasurees.addElement(myCenopeBalanceInputMeasure);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeBalanceInputMeasurees;
    }


    /**
      * Returns an ISQLIterator of beans that match the specified conditions.
      * If no restrictions are necessary, use null or a blank String for the _where argument
      * If no ordering is necessary, use null or a blank String for the _sort argument
      * The results will be ordered according to the _sort argument
      *
      * @param _connection Connection object associated with the table
      * @param _where String containing the restrictions to consider
      * @param _sort String indicating the columns upon which to sort the results
      * @return ISQLIterator containing the matching records
      * @throws SQLException if errors occured while accessing the database
      */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException {
        ResultSet ls_rs;
        String query = "SELECT * FROM CENOPE_BALANCE_INPUT_MEASURE ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if(_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeBalanceInputMeasurees = new SQLIterator(ls_rs);
        return itCenopeBalanceInputMeasurees;
    }

    /**
     * Returns the number of records matching the _where argument (ALL records if null)
     *
     * @param _connection Connection object associated with the table
     * @param _where String containing the restrictions for the COUNT operation to be performed 
     * (using null will return the count of all records)
     * @return count of records that fulfill the condition
     * @throws SQLException if errors occurred accessing the database
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        ResultSet ls_rs;
        Statement myStatement;
        long ll_recordCount;
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_INPUT_MEASURE ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }


    /**
     * Adds the column specified in the _columnName field from the registers that match the condition
     * If no restrictions are necessary, use null or a blank String for the _where argument
     *
     * @param _connection Connection object associated with the table
     * @param _where String containing the restrictions for the SUM operation to be performed
     * @param _columnName Name of the column to add
     * @return total for the _columnName field of records that fulfill the condition (double value)
     * @throws SQLException if errors occurred accessing the database
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        ResultSet ls_rs;
        Statement myStatement;
        double ld_sumatory;
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_INPUT_MEASURE ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }


    /**
     * Executes the function in the column specified in the _columnName field from the rows that match the _where condition
     * If no restrictions are necessary, use null or a blank String for the _where argument
     *
     * @param _connection Connection object associated with the table
     * @param _where String containing the restrictions for the operation to be performed
     * @param _columnName Name of the column to analyze
     * @param _function Function to perform (MAX, MIN)
     * @return result of the function on the column
     * @throws SQLException if errors occurred accessing the database
     */
    @SuppressWarnings("deprecation")
    private static Object functionByCriteria(Connection _connection, String _where, 
        String _columnName, String _function) throws SQLException {
        
        ResultSet ls_rs;
        Statement myStatement;
        Object obj_result;

        String query = "SELECT " + _function + "(" + _columnName 
                    + ") AS CALCULATION FROM CENOPE_BALANCE_INPUT_MEASURE ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else if(obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Calculates and returns the maximum value for the column specified in the _columnName argument within the
     * registers that match _where condition
     * If no restrictions are necessary, use null or a blank String for the _where argument
     *
     * @param _connection Connection object associated with the table
     * @param _where String containing the restrictions for the MAX operation to be performed
     * @param _columnName Name of the column to analyze
     * @return maximum value for the _columnName field of records that fulfill the condition (may be a Date or Double, according to the column type)
     * @throws SQLException if errors occurred accessing the database
     * @see #minByCriteria
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Calculates and returns the minimum value for the column specified in the _columnName argument within the
     * registers that match _where condition
     * If no restrictions are necessary, use null or a blank String for the _where argument
     *
     * @param _connection Connection object associated with the table
     * @param _where String containing the restrictions for the MIN operation to be performed
     * @param _columnName Name of the column to analyze
     * @return minimum value for the _columnName field of records that fulfill the condition (may be a Date or Double, according to the column type)
     * @throws SQLException if errors occurred accessing the database
     * @see #maxByCriteria
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Assign a new id to the bean using the default sequence generator
     *
     * <p>Uses the <code>SequenceGeneratorManager.getInstance().getDefaultGenerator()</code> to retrieve a default sequence generator. In turn this generator is used to obtain a new number for the primary key of this object.</p>
     *
     * @param _connection <code>Connection</code> to perform database operations
     * @throws <code>SQLException</code> if database errors occur accessing the database or retrieving the sequence generator
     * @see isf.db.SequenceGeneratorManager
     */
    public void newId(Connection _connection) throws SQLException {
        setIdBalanceInputMeasure(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_IN_MEASURE", this.getClass().getName(), _connection));
    }

    /**
     * Assign a new id to the bean using the default sequence generator
     *
     * <p>Gets a <code>Connection</code> from the default pool and uses the <code>newId(Connection)</code> method to assign a new id using a default sequence generator</p>
     *
     * @throws <code>SQLException</code> if any database errors occur
     * @see #newId(Connection)
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if(conn != null)
                refPool.freeConnection(conn);
        }
    }


    /**
      * Bean iterator
      * Used to retrieve a list of beans from database
      *
      * <p>Please notice that the underlying <code>ResultSet</code> will not be closed in the case an error occurs or in the case all <code>ResultSet</code> records have been returned.</p>
      */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        /**
          * Creates a new SQLIterator for the specified ResultSet
          *
          * @param _rs <code>ResultSet</code> used to iterate records
          * @throws <code>SQLException</code> if database errors occur accessing the ResultSet
          */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        /**
          * Able to return more elements?
          *
          * @return boolean value indicating if more elements can be obtained
          * @throws <code>SQLException</code> if database errors occur accessing more records on the underlying ResultSet
          */
        public boolean hasNext() throws SQLException {
            return ne;
        }
        /**
          * Gets the next element
          *
          * @return object containing the next value
          * @throws <code>SQLException</code> if database errors occur accessing next element
          * @throws <code>NoSuchElementException</code> if underlying ResultSet has no more records
          */
        public Object next() throws SQLException {
            if(hasNext()) {
                CenopeBalanceInputMeasure myCenopeBalanceInputMeasure = new CenopeBalanceInputMeasure();
                myCenopeBalanceInputMeasure.loadResultSet(rs);
                ne = rs.next();
                return myCenopeBalanceInputMeasure;
            }
            else {
                throw new NoSuchElementException();
            }
        }
        /**
          * Closes the iterator
          *
          * <p>Closes the <code>ResultSet</code> associated with the iterator AND the <code>Statement</code> that originated it</p>
          *
          * @throws <code>SQLException</code> if database errors occur on closing the <code>ResultSet</code>
          */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

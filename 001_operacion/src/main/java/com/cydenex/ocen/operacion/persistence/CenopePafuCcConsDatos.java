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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuCcConsDatos {

    /** Constants with the SQL instructions for insert operation in the table */
    private static final String SQL_INSERT_ALL = 
        "INSERT INTO CENOPE_PAFU_CC_CONS_DATOS(ID_PAFU_CC_CONS_DATOS,ID_PAFU_CC_CONSUMOS,ID_PAFU_CC_ARRANQUES,ID_PAFU_CC_FASES,COD_USUARIO_ACT,FEC_HOR_ACT,TIEMPO,POTENCIA,CONSUMO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    /** Constants with the SQL instructions for delete operation in the table */
    private static final String SQL_DELETE = 
        "DELETE FROM CENOPE_PAFU_CC_CONS_DATOS WHERE ID_PAFU_CC_CONS_DATOS=? AND OPTIMIST_LOCK=?";
    /** Constants with the SQL instructions to read a single register in the table */
    private static final String SQL_READ = 
        "SELECT * FROM CENOPE_PAFU_CC_CONS_DATOS WHERE ID_PAFU_CC_CONS_DATOS=?";

    private long idPafuCcConsDatos;
    private boolean idPafuCcConsDatosNull = true;
    private boolean idPafuCcConsDatosModified = false;
    private long idPafuCcConsumos;
    private boolean idPafuCcConsumosNull = true;
    private boolean idPafuCcConsumosModified = false;
    private long idPafuCcArranques;
    private boolean idPafuCcArranquesNull = true;
    private boolean idPafuCcArranquesModified = false;
    private long idPafuCcFases;
    private boolean idPafuCcFasesNull = true;
    private boolean idPafuCcFasesModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private double tiempo;
    private boolean tiempoNull = true;
    private boolean tiempoModified = false;
    private double potencia;
    private boolean potenciaNull = true;
    private boolean potenciaModified = false;
    private double consumo;
    private boolean consumoNull = true;
    private boolean consumoModified = false;


    /**
     * Constructor of the class
     */
    public CenopePafuCcConsDatos() {
    }
    
    /**
     * Returns the column ID_PAFU_CC_CONS_DATOS in the table
     * @return idPafuCcConsDatos
     */
    public long getIdPafuCcConsDatos() {
        return idPafuCcConsDatos;
    }

    /**
     * Sets the column ID_PAFU_CC_CONS_DATOS of the table
     * @param _idPafuCcConsDatos
     */
    public void setIdPafuCcConsDatos(long _idPafuCcConsDatos) { 
        idPafuCcConsDatos = _idPafuCcConsDatos;
        idPafuCcConsDatosModified = true;
        idPafuCcConsDatosNull = false;
    }

    /**
     * Sets the column ID_PAFU_CC_CONS_DATOS of the table to null
     */
    public void setNullIdPafuCcConsDatos() {
        idPafuCcConsDatos = 0;
        idPafuCcConsDatosModified = true;
        idPafuCcConsDatosNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column ID_PAFU_CC_CONS_DATOS in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumIdPafuCcConsDatos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_CC_CONS_DATOS");
    }

    /**
     * Checks if the column ID_PAFU_CC_CONS_DATOS is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullIdPafuCcConsDatos() {
        return idPafuCcConsDatosNull;
    }

    /**
     * Returns the column ID_PAFU_CC_CONSUMOS in the table
     * @return idPafuCcConsumos
     */
    public long getIdPafuCcConsumos() {
        return idPafuCcConsumos;
    }

    /**
     * Sets the column ID_PAFU_CC_CONSUMOS of the table
     * @param _idPafuCcConsumos
     */
    public void setIdPafuCcConsumos(long _idPafuCcConsumos) { 
        idPafuCcConsumos = _idPafuCcConsumos;
        idPafuCcConsumosModified = true;
        idPafuCcConsumosNull = false;
    }

    /**
     * Sets the column ID_PAFU_CC_CONSUMOS of the table to null
     */
    public void setNullIdPafuCcConsumos() {
        idPafuCcConsumos = 0;
        idPafuCcConsumosModified = true;
        idPafuCcConsumosNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column ID_PAFU_CC_CONSUMOS in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumIdPafuCcConsumos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_CC_CONSUMOS");
    }

    /**
     * Checks if the column ID_PAFU_CC_CONSUMOS is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullIdPafuCcConsumos() {
        return idPafuCcConsumosNull;
    }

    /**
     * Returns the column ID_PAFU_CC_ARRANQUES in the table
     * @return idPafuCcArranques
     */
    public long getIdPafuCcArranques() {
        return idPafuCcArranques;
    }

    /**
     * Sets the column ID_PAFU_CC_ARRANQUES of the table
     * @param _idPafuCcArranques
     */
    public void setIdPafuCcArranques(long _idPafuCcArranques) { 
        idPafuCcArranques = _idPafuCcArranques;
        idPafuCcArranquesModified = true;
        idPafuCcArranquesNull = false;
    }

    /**
     * Sets the column ID_PAFU_CC_ARRANQUES of the table to null
     */
    public void setNullIdPafuCcArranques() {
        idPafuCcArranques = 0;
        idPafuCcArranquesModified = true;
        idPafuCcArranquesNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column ID_PAFU_CC_ARRANQUES in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumIdPafuCcArranques(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_CC_ARRANQUES");
    }

    /**
     * Checks if the column ID_PAFU_CC_ARRANQUES is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullIdPafuCcArranques() {
        return idPafuCcArranquesNull;
    }

    /**
     * Returns the column ID_PAFU_CC_FASES in the table
     * @return idPafuCcFases
     */
    public long getIdPafuCcFases() {
        return idPafuCcFases;
    }

    /**
     * Sets the column ID_PAFU_CC_FASES of the table
     * @param _idPafuCcFases
     */
    public void setIdPafuCcFases(long _idPafuCcFases) { 
        idPafuCcFases = _idPafuCcFases;
        idPafuCcFasesModified = true;
        idPafuCcFasesNull = false;
    }

    /**
     * Sets the column ID_PAFU_CC_FASES of the table to null
     */
    public void setNullIdPafuCcFases() {
        idPafuCcFases = 0;
        idPafuCcFasesModified = true;
        idPafuCcFasesNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column ID_PAFU_CC_FASES in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumIdPafuCcFases(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_CC_FASES");
    }

    /**
     * Checks if the column ID_PAFU_CC_FASES is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullIdPafuCcFases() {
        return idPafuCcFasesNull;
    }

    /**
     * Returns the column COD_USUARIO_ACT in the table
     * @return codUsuarioAct
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Sets the column COD_USUARIO_ACT of the table
     * @param _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) { 
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = ( codUsuarioAct == null );
    }

    /**
     * Sets the column COD_USUARIO_ACT of the table to null
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Checks if the column COD_USUARIO_ACT is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Returns the column FEC_HOR_ACT in the table
     * @return fecHorAct
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets the column FEC_HOR_ACT of the table
     * @param _fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) { 
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = ( fecHorAct == null );
    }
    /**
     * Sets the column FEC_HOR_ACT of the table with seconds
     * @param _fecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = ( fecHorAct == null );
    }

    /**
     * Sets the column FEC_HOR_ACT of the table to null
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Checks if the column FEC_HOR_ACT is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Returns the column OPTIMIST_LOCK in the table
     * @return optimistLock
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets the column OPTIMIST_LOCK of the table
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) { 
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets the column OPTIMIST_LOCK of the table to null
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column OPTIMIST_LOCK in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Checks if the column OPTIMIST_LOCK is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Returns the column TIEMPO in the table
     * @return tiempo
     */
    public double getTiempo() {
        return tiempo;
    }

    /**
     * Sets the column TIEMPO of the table
     * @param _tiempo
     */
    public void setTiempo(double _tiempo) { 
        tiempo = _tiempo;
        tiempoModified = true;
        tiempoNull = false;
    }

    /**
     * Sets the column TIEMPO of the table to null
     */
    public void setNullTiempo() {
        tiempo = (double)0;
        tiempoModified = true;
        tiempoNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column TIEMPO in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumTiempo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TIEMPO");
    }

    /**
     * Checks if the column TIEMPO is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullTiempo() {
        return tiempoNull;
    }

    /**
     * Returns the column POTENCIA in the table
     * @return potencia
     */
    public double getPotencia() {
        return potencia;
    }

    /**
     * Sets the column POTENCIA of the table
     * @param _potencia
     */
    public void setPotencia(double _potencia) { 
        potencia = _potencia;
        potenciaModified = true;
        potenciaNull = false;
    }

    /**
     * Sets the column POTENCIA of the table to null
     */
    public void setNullPotencia() {
        potencia = (double)0;
        potenciaModified = true;
        potenciaNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column POTENCIA in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumPotencia(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "POTENCIA");
    }

    /**
     * Checks if the column POTENCIA is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullPotencia() {
        return potenciaNull;
    }

    /**
     * Returns the column CONSUMO in the table
     * @return consumo
     */
    public double getConsumo() {
        return consumo;
    }

    /**
     * Sets the column CONSUMO of the table
     * @param _consumo
     */
    public void setConsumo(double _consumo) { 
        consumo = _consumo;
        consumoModified = true;
        consumoNull = false;
    }

    /**
     * Sets the column CONSUMO of the table to null
     */
    public void setNullConsumo() {
        consumo = (double)0;
        consumoModified = true;
        consumoNull = true;
    }

    /**
     * Query to obtain the sumatory of all the values in the column CONSUMO in the table
     * @param _connection Connection object
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Sum of all the values in the column
     * @throws SQLException
     */
    public static double sumConsumo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CONSUMO");
    }

    /**
     * Checks if the column CONSUMO is null in the database
     * @return True if the column is null in the database
     */
    public boolean isNullConsumo() {
        return consumoNull;
    }


    /**
     * Copy of this CenopePafuCcConsDatos object
     * @return New copy of this object
     */        
    public CenopePafuCcConsDatos copy() {
        CenopePafuCcConsDatos newObj = new CenopePafuCcConsDatos();
        if (idPafuCcConsDatosNull) {
            newObj.setNullIdPafuCcConsDatos();
        } else {
            newObj.setIdPafuCcConsDatos(getIdPafuCcConsDatos());
        }
        if (idPafuCcConsumosNull) {
            newObj.setNullIdPafuCcConsumos();
        } else {
            newObj.setIdPafuCcConsumos(getIdPafuCcConsumos());
        }
        if (idPafuCcArranquesNull) {
            newObj.setNullIdPafuCcArranques();
        } else {
            newObj.setIdPafuCcArranques(getIdPafuCcArranques());
        }
        if (idPafuCcFasesNull) {
            newObj.setNullIdPafuCcFases();
        } else {
            newObj.setIdPafuCcFases(getIdPafuCcFases());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (tiempoNull) {
            newObj.setNullTiempo();
        } else {
            newObj.setTiempo(getTiempo());
        }
        if (potenciaNull) {
            newObj.setNullPotencia();
        } else {
            newObj.setPotencia(getPotencia());
        }
        if (consumoNull) {
            newObj.setNullConsumo();
        } else {
            newObj.setConsumo(getConsumo());
        }
        return newObj;
    }

    /*
     * Utility methods to manipulate the modified flags
     */

    /** Resets all the modified flags for the columns in the class */
    protected void resetModifiedFlags()  {
        idPafuCcConsDatosModified = false;
        idPafuCcConsumosModified = false;
        idPafuCcArranquesModified = false;
        idPafuCcFasesModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        tiempoModified = false;
        potenciaModified = false;
        consumoModified = false;
    }

    /** Sets all the modified flags for the columns in the class */
    protected void setModifiedFlags()  {
        idPafuCcConsDatosModified = true;
        idPafuCcConsumosModified = true;
        idPafuCcArranquesModified = true;
        idPafuCcFasesModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        tiempoModified = true;
        potenciaModified = true;
        consumoModified = true;
    }

    /**
     * Insert a new row in the table with the fields values.
     * After the insert, the column OPTIMIST_LOCK is always
     * valued as: 1. If it is used the method newId() to obtain
     * a new identifier, make sure to call newId() method before 
     * the insert() method. 
     * @param _connection Current connection to the database
     * @return true if the row is successfully inserted 
     * @throws SQLException
     */    
    public boolean insert(Connection _connection) throws SQLException {
        // Builds the SQL sentence only with the values modified
        StringBuffer strColumns = new StringBuffer(166);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';
        if (idPafuCcConsDatosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CC_CONS_DATOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPafuCcConsumosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CC_CONSUMOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPafuCcArranquesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CC_ARRANQUES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPafuCcFasesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CC_FASES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tiempoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIEMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POTENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (consumoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CONSUMO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_CC_CONS_DATOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        boolean prst_opened = false;        
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            prst_opened = true;
            if (idPafuCcConsDatosModified) {
                if (idPafuCcConsDatosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPafuCcConsDatos);
                }
                iIndex++;
            }
            if (idPafuCcConsumosModified) {
                if (idPafuCcConsumosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPafuCcConsumos);
                }
                iIndex++;
            }
            if (idPafuCcArranquesModified) {
                if (idPafuCcArranquesNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPafuCcArranques);
                }
                iIndex++;
            }
            if (idPafuCcFasesModified) {
                if (idPafuCcFasesNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPafuCcFases);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (tiempoModified) {
                if (tiempoNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, tiempo);
                }
                iIndex++;
            }
            if (potenciaModified) {
                if (potenciaNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, potencia);
                }
                iIndex++;
            }
            if (consumoModified) {
                if (consumoNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, consumo);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (prst_opened) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Insert a new row in the table with the fields values. This method always insert all the attributes of the register.
     * After the insert, the column OPTIMIST_LOCK is always
     * valued as: 1. If it is used the method newId() to obtain
     * a new identifier, make sure to call newId() method before 
     * the insert() method.
     * @param _connection Current connection to the database
     * @return true if the row is successfully inserted 
     * @throws SQLException
     */    
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        boolean prst_opened = false;        
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            prst_opened = true;
            if (idPafuCcConsDatosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idPafuCcConsDatos);
            }
            iIndex++;
            if (idPafuCcConsumosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idPafuCcConsumos);
            }
            iIndex++;
            if (idPafuCcArranquesNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idPafuCcArranques);
            }
            iIndex++;
            if (idPafuCcFasesNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idPafuCcFases);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (tiempoNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            }
            else {
                ps.setDouble(iIndex, tiempo);
            }
            iIndex++;
            if (potenciaNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            }
            else {
                ps.setDouble(iIndex, potencia);
            }
            iIndex++;
            if (consumoNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            }
            else {
                ps.setDouble(iIndex, consumo);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (prst_opened) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the modified columns of the row with the fields values.
     * After the update, the column OPTIMIST_LOCK is increased by 1,
     * going back to 1 after 99.
     * The update is done with an optimistic pattern, using the
     * column OPTIMIST_LOCK, which is incremented automatically. If there are
     * other threads updating, an exception is thrown telling
     * the situation. 
     * @param _connection Current connection to the database
     * @return Always true. If the update has failed, an exception is thrown
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */    
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Builds the SQL sentence only with the values modified
        StringBuffer strSet = new StringBuffer(186);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idPafuCcConsDatosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CC_CONS_DATOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPafuCcConsumosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CC_CONSUMOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPafuCcArranquesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CC_ARRANQUES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPafuCcFasesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CC_FASES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tiempoModified) {
            strSet.append(cFirstTime);
            strSet.append("TIEMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potenciaModified) {
            strSet.append(cFirstTime);
            strSet.append("POTENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (consumoModified) {
            strSet.append(cFirstTime);
            strSet.append("CONSUMO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer(87+strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_CC_CONS_DATOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PAFU_CC_CONS_DATOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            boolean prstUpdate_opened = false;        
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                prstUpdate_opened = true;
                if (idPafuCcConsDatosModified) {
                    if (idPafuCcConsDatosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPafuCcConsDatos);
                    }
                    iIndex++;
                }
                if (idPafuCcConsumosModified) {
                    if (idPafuCcConsumosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPafuCcConsumos);
                    }
                    iIndex++;
                }
                if (idPafuCcArranquesModified) {
                    if (idPafuCcArranquesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPafuCcArranques);
                    }
                    iIndex++;
                }
                if (idPafuCcFasesModified) {
                    if (idPafuCcFasesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPafuCcFases);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (tiempoModified) {
                    if (tiempoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, tiempo);
                    }
                    iIndex++;
                }
                if (potenciaModified) {
                    if (potenciaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, potencia);
                    }
                    iIndex++;
                }
                if (consumoModified) {
                    if (consumoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, consumo);
                    }
                    iIndex++;
                }
                // Updates the OPTIMIST_LOCK column
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock+1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPafuCcConsDatos);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_CONS_DATOS");
                }
            } finally {
                if (prstUpdate_opened) {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row associated to the object instance
     * OPTIMIST_LOCK values is checked before the delete
     * @param _connection Current connection to the database
     * @return Always true. If the delete has failed, an exception is thrown
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        boolean prst_opened = false;        
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            prst_opened = true;
            ps.setLong(iIndex, idPafuCcConsDatos);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_CONS_DATOS");
            }
        } finally {
            if (prst_opened) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Static method to obtain a CenopePafuCcConsDatos object filled with a row of the table
     * @param _connection Current connection to the database
     * @param _idPafuCcConsDatos
     * @return  CenopePafuCcConsDatos object, or null if no row has that identifier
     * @throws SQLException
     */
    public static CenopePafuCcConsDatos read(Connection _connection, long _idPafuCcConsDatos) throws SQLException {
        CenopePafuCcConsDatos refCenopePafuCcConsDatos = new CenopePafuCcConsDatos();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPafuCcConsDatos);
        iIndex++;
        rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePafuCcConsDatos.loadResultSet(rs);
        } else {
            refCenopePafuCcConsDatos = null;
        }
        ps.close();
        return refCenopePafuCcConsDatos;
    }

    /**
     * Fills the object fields with a ResultSet row with the same column name
     * The current row of the ResultSet is used, and the ResultSet is not closed
     * So it is not necessary to make a rs.next() to load the columns
     * @param _rs ResulSet with the SQL query executed
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idPafuCcConsDatos = _rs.getLong("ID_PAFU_CC_CONS_DATOS");
        idPafuCcConsDatosNull = _rs.wasNull();
        idPafuCcConsumos = _rs.getLong("ID_PAFU_CC_CONSUMOS");
        idPafuCcConsumosNull = _rs.wasNull();
        idPafuCcArranques = _rs.getLong("ID_PAFU_CC_ARRANQUES");
        idPafuCcArranquesNull = _rs.wasNull();
        idPafuCcFases = _rs.getLong("ID_PAFU_CC_FASES");
        idPafuCcFasesNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        tiempo = _rs.getDouble("TIEMPO");
        tiempoNull = _rs.wasNull();
        potencia = _rs.getDouble("POTENCIA");
        potenciaNull = _rs.wasNull();
        consumo = _rs.getDouble("CONSUMO");
        consumoNull = _rs.wasNull();
        // Resets all the modified flags
        resetModifiedFlags();
    }

    /**
     * Static method to obtain a Vector with CenopePafuCcConsDatos objects
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @param _sort Sort sentence to order the result set. Example = "FIELD1 DESC, FIELD2"
     * @return  Vector with CenopePafuCcConsDatos objects
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
                                        throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CC_CONS_DATOS ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuCcConsDatoses = new Vector<>();
        while (ls_rs.next()) {
            CenopePafuCcConsDatos myCenopePafuCcConsDatos = new CenopePafuCcConsDatos();
            myCenopePafuCcConsDatos.loadResultSet(ls_rs);
            myCenopePafuCcConsDatoses.addElement(myCenopePafuCcConsDatos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePafuCcConsDatoses;
    }

    /**
     * Static method to obtain a ISQLIterator with CenopePafuCcConsDatos objects
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @param _sort Sort sentence to order the result set. Example = "FIELD1 DESC, FIELD2"
     * @return  An iterator with the result set
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                        throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CC_CONS_DATOS ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuCcConsDatoses = new SQLIterator(ls_rs);
        return itCenopePafuCcConsDatoses;
    }

    /**
     * Obtains the number of records that comply with the filter specified
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @return Number of records that comply with the filter specified
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_CONS_DATOS ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Obtains the sum of all the values of the specified column that comply with the filter specified
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @param _columnName Name of the column to make the sum
     * @return Sum of all the values of the specified column that comply with the filter specified
     * @throws SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_CONS_DATOS ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Functions on the column values that comply with the filter specified
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @param _columnName Name of the column
     * @param _function Name of the function
     * @return Result of the function on the values of the specified column that comply with the filter specified
     * @throws SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
                                                    throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_CONS_DATOS ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Maximum value in the column that complies with the filter specified
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @param _columnName Name of the column
     * @return Maximum value in the column that complies with the filter specified
     * @throws SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                                            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Minimum value in the column that complies with the filter specified
     * @param _connection Current connection to the database
     * @param _where Criteria of search. Example = "FIELD1>100 AND FIELD2=200"
     * @param _columnName Name of the column
     * @return Minimum value in the column that complies with the filter specified
     * @throws SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                                            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Obtains a new identifier for the table by obtaining the next value of the sequence CENOPE_SEQ_PAFU_CC_CONS_DATOS
     * and saving it in the column ID_PAFU_CC_CONS_DATOS
     * @param _connection Current connection to the database
     * @throws SQLException
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery
                ("SELECT CENOPE_SEQ_PAFU_CC_CONS_DATOS.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdPafuCcConsDatos(rs.getLong(1));
            }
            rs.close();
        } finally {
            if ( st != null ) {
                st.close();
            }
        }
    }

    /**
     * Obtains a new identifier for the table by obtaining the next value of the sequence CENOPE_SEQ_PAFU_CC_CONS_DATOS
     * and saving it in the column ID_PAFU_CC_CONS_DATOS. This method uses the connection pool
     * @throws SQLException
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if ( conn != null ) {
                refPool.freeConnection(conn);
            }
        }
    }

    /** Inner class that implements the iterator when iterating through a table dynamically */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePafuCcConsDatos myCenopePafuCcConsDatos = new CenopePafuCcConsDatos();
                myCenopePafuCcConsDatos.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuCcConsDatos;
            } else {
              throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }          
    }

}

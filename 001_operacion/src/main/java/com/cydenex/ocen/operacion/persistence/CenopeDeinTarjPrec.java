package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Data Object Class for CENOPE_DEIN_TARJ_PREC.
 */
public class CenopeDeinTarjPrec {

    /**
     * Insert all column sentence
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_DEIN_TARJ_PREC" +
        "(" +
        "ID_DEIN_TARJ_PREC," +
        "COD_USUARIO_ACT," +
        "FEC_HOR_ACT," +
        "ID_DEIN_DESCARGO," +
        "NUM_ORDEN," +
        "DES_ETIQUETA," +
        "OPTIMIST_LOCK" +
        ") " +
        "VALUES" +
        "(" +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?," +
        "?" +
        ")";

    /**
     * Deletion sentence
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_DEIN_TARJ_PREC " +
        "WHERE " +
        "ID_DEIN_TARJ_PREC=? AND " +
        "OPTIMIST_LOCK=?";

    /**
     * Reading sentence
     */
    private static final String SQL_READ =
        "SELECT * " +
        "FROM CENOPE_DEIN_TARJ_PREC " +
        "WHERE " +
        "ID_DEIN_TARJ_PREC=?";

    /**
     * Null value flags, one bit per column
     */
    private byte __flagsNul = (byte) 0xFF;

    /**
     * Modified fields flags
     */
    private byte __flagsMod = 0x00;

    /**
     * Mask
     */
    private static final long IDDEINTARJPREC = 0x0000000000000001L;

    /**
     * Mask
     */
    private static final long CODUSUARIOACT = 0x0000000000000002L;

    /**
     * Mask
     */
    private static final long FECHORACT = 0x0000000000000004L;

    /**
     * Mask
     */
    private static final long OPTIMISTLOCK = 0x0000000000000008L;

    /**
     * Mask
     */
    private static final long IDDEINDESCARGO = 0x0000000000000010L;

    /**
     * Mask
     */
    private static final long NUMORDEN = 0x0000000000000020L;

    /**
     * Mask
     */
    private static final long DESETIQUETA = 0x0000000000000040L;

    /**
     * Data holder for IDDEINTARJPREC
     */
    private long idDeinTarjPrec;
    
    /**
     * Data holder for CODUSUARIOACT
     */
    private String codUsuarioAct;
    
    /**
     * Data holder for FECHORACT
     */
    private Date fecHorAct;
    
    /**
     * Data holder for OPTIMISTLOCK
     */
    private long optimistLock;
    
    /**
     * Data holder for IDDEINDESCARGO
     */
    private long idDeinDescargo;
    
    /**
     * Data holder for NUMORDEN
     */
    private long numOrden;
    
    /**
     * Data holder for DESETIQUETA
     */
    private String desEtiqueta;

    /**
     * getIdDeinTarjPrec
     * @return IDDEINTARJPREC
     */
    public long getIdDeinTarjPrec() {
        return this.idDeinTarjPrec;
    }
        
    /**
     * setIdDeinTarjPrec
     * @param _idDeinTarjPrec is the IDDEINTARJPREC
     */
    public void setIdDeinTarjPrec(long _idDeinTarjPrec) {
        this.idDeinTarjPrec = _idDeinTarjPrec;
        this.__flagsMod |= IDDEINTARJPREC;
        this.__flagsNul &= ~(IDDEINTARJPREC);
    }
    
    /**
     * setNullIdDeinTarjPrec
     * Set the IDDEINTARJPREC column to null
     */
    public void setNullIdDeinTarjPrec() {
        this.idDeinTarjPrec = 0;
        this.__flagsMod |= IDDEINTARJPREC;
        this.__flagsNul |= IDDEINTARJPREC;
    }
    
    /**
     * sumIdDeinTarjPrec
     *
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @exception java.sql.SQLException Data access exception
     */
    public static double sumIdDeinTarjPrec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"ID_DEIN_TARJ_PREC");
    }
    
    /**
     * Evaluates if the IDDEINTARJPREC column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullIdDeinTarjPrec() {
        return (this.__flagsNul & IDDEINTARJPREC) != 0;
    }

    /**
     * getCodUsuarioAct
     * @return CODUSUARIOACT
     */
    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null) {
            return "";
        }
        // Fix to bad-wrote null values        
        if (this.codUsuarioAct.equals("null")) {
            return "";
        }
        return this.codUsuarioAct;
    }
        
    /**
     * setCodUsuarioAct
     * @param _codUsuarioAct is the CODUSUARIOACT
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= CODUSUARIOACT;
        if (this.codUsuarioAct == null)
            this.__flagsNul |= CODUSUARIOACT;
        else
            this.__flagsNul &= ~(CODUSUARIOACT);
    }
    
    /**
     * setNullCodUsuarioAct
     * Set the CODUSUARIOACT column to null
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= CODUSUARIOACT;
        this.__flagsNul |= CODUSUARIOACT;
    }
    
    /**
     * Evaluates if the CODUSUARIOACT column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullCodUsuarioAct() {
        return (this.__flagsNul & CODUSUARIOACT) != 0;
    }

    /**
     * getFecHorAct
     * @return FECHORACT
     */
    public Date getFecHorAct() {
        return this.fecHorAct;
    }
        
    /**
     * setFecHorAct
     * @param _fecHorAct is the FECHORACT
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= FECHORACT;
        if (this.fecHorAct == null)
            this.__flagsNul |= FECHORACT;
        else
            this.__flagsNul &= ~(FECHORACT);
    }
    
    /**
     * setFecHorActExtended
     * @param _fecHorAct is the FECHORACT
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= FECHORACT;
        if (this.fecHorAct == null)
            this.__flagsNul |= FECHORACT;
        else
            this.__flagsNul &= ~(FECHORACT);
    }
    /**
     * setNullFecHorAct
     * Set the FECHORACT column to null
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= FECHORACT;
        this.__flagsNul |= FECHORACT;
    }
    
    /**
     * Evaluates if the FECHORACT column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullFecHorAct() {
        return (this.__flagsNul & FECHORACT) != 0;
    }

    /**
     * getOptimistLock
     * @return OPTIMISTLOCK
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }
        
    /**
     * setOptimistLock
     * @param _optimistLock is the OPTIMISTLOCK
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= OPTIMISTLOCK;
        this.__flagsNul &= ~(OPTIMISTLOCK);
    }
    
    /**
     * setNullOptimistLock
     * Set the OPTIMISTLOCK column to null
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= OPTIMISTLOCK;
        this.__flagsNul |= OPTIMISTLOCK;
    }
    
    /**
     * sumOptimistLock
     *
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @exception java.sql.SQLException Data access exception
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
    
    /**
     * Evaluates if the OPTIMISTLOCK column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullOptimistLock() {
        return (this.__flagsNul & OPTIMISTLOCK) != 0;
    }

    /**
     * getIdDeinDescargo
     * @return IDDEINDESCARGO
     */
    public long getIdDeinDescargo() {
        return this.idDeinDescargo;
    }
        
    /**
     * setIdDeinDescargo
     * @param _idDeinDescargo is the IDDEINDESCARGO
     */
    public void setIdDeinDescargo(long _idDeinDescargo) {
        this.idDeinDescargo = _idDeinDescargo;
        this.__flagsMod |= IDDEINDESCARGO;
        this.__flagsNul &= ~(IDDEINDESCARGO);
    }
    
    /**
     * setNullIdDeinDescargo
     * Set the IDDEINDESCARGO column to null
     */
    public void setNullIdDeinDescargo() {
        this.idDeinDescargo = 0;
        this.__flagsMod |= IDDEINDESCARGO;
        this.__flagsNul |= IDDEINDESCARGO;
    }
    
    /**
     * sumIdDeinDescargo
     *
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @exception java.sql.SQLException Data access exception
     */
    public static double sumIdDeinDescargo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"ID_DEIN_DESCARGO");
    }
    
    /**
     * Evaluates if the IDDEINDESCARGO column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullIdDeinDescargo() {
        return (this.__flagsNul & IDDEINDESCARGO) != 0;
    }

    /**
     * getNumOrden
     * @return NUMORDEN
     */
    public long getNumOrden() {
        return this.numOrden;
    }
        
    /**
     * setNumOrden
     * @param _numOrden is the NUMORDEN
     */
    public void setNumOrden(long _numOrden) {
        this.numOrden = _numOrden;
        this.__flagsMod |= NUMORDEN;
        this.__flagsNul &= ~(NUMORDEN);
    }
    
    /**
     * setNullNumOrden
     * Set the NUMORDEN column to null
     */
    public void setNullNumOrden() {
        this.numOrden = 0;
        this.__flagsMod |= NUMORDEN;
        this.__flagsNul |= NUMORDEN;
    }
    
    /**
     * sumNumOrden
     *
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @exception java.sql.SQLException Data access exception
     */
    public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"NUM_ORDEN");
    }
    
    /**
     * Evaluates if the NUMORDEN column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullNumOrden() {
        return (this.__flagsNul & NUMORDEN) != 0;
    }

    /**
     * getDesEtiqueta
     * @return DESETIQUETA
     */
    public String getDesEtiqueta() {
        if (this.desEtiqueta == null) {
            return "";
        }
        // Fix to bad-wrote null values        
        if (this.desEtiqueta.equals("null")) {
            return "";
        }
        return this.desEtiqueta;
    }
        
    /**
     * setDesEtiqueta
     * @param _desEtiqueta is the DESETIQUETA
     */
    public void setDesEtiqueta(String _desEtiqueta) {
        this.desEtiqueta = _desEtiqueta;
        this.__flagsMod |= DESETIQUETA;
        if (this.desEtiqueta == null)
            this.__flagsNul |= DESETIQUETA;
        else
            this.__flagsNul &= ~(DESETIQUETA);
    }
    
    /**
     * setNullDesEtiqueta
     * Set the DESETIQUETA column to null
     */
    public void setNullDesEtiqueta() {
        this.desEtiqueta = null;
        this.__flagsMod |= DESETIQUETA;
        this.__flagsNul |= DESETIQUETA;
    }
    
    /**
     * Evaluates if the DESETIQUETA column has a null value
     * @return <code>true</code> If the column value is <code>null</code>
     */
    public boolean isNullDesEtiqueta() {
        return (this.__flagsNul & DESETIQUETA) != 0;
    }

    /**
     * Copy the values to other object
     * @return The new CenopeDeinTarjPrec
     */
    public CenopeDeinTarjPrec copy() {
        CenopeDeinTarjPrec newObj = new CenopeDeinTarjPrec();
        if ((this.__flagsNul & IDDEINTARJPREC) != 0) {
            newObj.setNullIdDeinTarjPrec();
        } else {
            newObj.setIdDeinTarjPrec(this.getIdDeinTarjPrec());
        }
        if ((this.__flagsNul & CODUSUARIOACT) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if ((this.__flagsNul & FECHORACT) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((this.__flagsNul & OPTIMISTLOCK) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((this.__flagsNul & IDDEINDESCARGO) != 0) {
            newObj.setNullIdDeinDescargo();
        } else {
            newObj.setIdDeinDescargo(this.getIdDeinDescargo());
        }
        if ((this.__flagsNul & NUMORDEN) != 0) {
            newObj.setNullNumOrden();
        } else {
            newObj.setNumOrden(this.getNumOrden());
        }
        if ((this.__flagsNul & DESETIQUETA) != 0) {
            newObj.setNullDesEtiqueta();
        } else {
            newObj.setDesEtiqueta(this.getDesEtiqueta());
        }
        return newObj;
    }

    /**
     * Reset the modified fields flags
     */
    protected void resetModifiedFlags()
    {
        this.__flagsMod &= ~IDDEINTARJPREC;
        this.__flagsMod &= ~CODUSUARIOACT;
        this.__flagsMod &= ~FECHORACT;
        this.__flagsMod &= ~OPTIMISTLOCK;
        this.__flagsMod &= ~IDDEINDESCARGO;
        this.__flagsMod &= ~NUMORDEN;
        this.__flagsMod &= ~DESETIQUETA;
    }
    
    /**
     * Set the modified fields flags
     */
    protected void setModifiedFlags()
    {
        this.__flagsMod |= IDDEINTARJPREC;
        this.__flagsMod |= CODUSUARIOACT;
        this.__flagsMod |= FECHORACT;
        this.__flagsMod |= OPTIMISTLOCK;
        this.__flagsMod |= IDDEINDESCARGO;
        this.__flagsMod |= NUMORDEN;
        this.__flagsMod |= DESETIQUETA;
    }
    
    /**
     * insert
     * @param _connection is the JDBC connection
     * @return <code>true</code> if successful
     * @exception java.sql.SQLException Data access exception
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(114);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';
        if ((this.__flagsMod & IDDEINTARJPREC) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_DEIN_TARJ_PREC").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & CODUSUARIOACT) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("COD_USUARIO_ACT").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & FECHORACT) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FEC_HOR_ACT").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & IDDEINDESCARGO) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_DEIN_DESCARGO").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & NUMORDEN) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("NUM_ORDEN").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & DESETIQUETA) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("DES_ETIQUETA").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
         
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEIN_TARJ_PREC");
        strSentence.append('(').append(strColumns).append(')');
        strSentence.append(" VALUES ");
        strSentence.append('(').append(strValues).append(')');
        
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((this.__flagsMod & IDDEINTARJPREC) != 0) {
                if ((this.__flagsNul & IDDEINTARJPREC) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinTarjPrec);
                }
                iIndex++;
            }
            if ((this.__flagsMod & CODUSUARIOACT) != 0) {
                if ((this.__flagsNul & CODUSUARIOACT) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if ((this.__flagsMod & FECHORACT) != 0) {
                if ((this.__flagsNul & FECHORACT) != 0) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((this.__flagsMod & IDDEINDESCARGO) != 0) {
                if ((this.__flagsNul & IDDEINDESCARGO) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinDescargo);
                }
                iIndex++;
            }
            if ((this.__flagsMod & NUMORDEN) != 0) {
                if ((this.__flagsNul & NUMORDEN) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numOrden);
                }
                iIndex++;
            }
            if ((this.__flagsMod & DESETIQUETA) != 0) {
                if ((this.__flagsNul & DESETIQUETA) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desEtiqueta);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }
    
    /**
     * insertAll
     * @param _connection is the JDBC connection
     * @return <code>true</code> if successful
     * @exception java.sql.SQLException Data access exception
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if ((this.__flagsNul & IDDEINTARJPREC) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinTarjPrec);
            }
            iIndex++;
            if ((this.__flagsNul & CODUSUARIOACT) != 0) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if ((this.__flagsNul & FECHORACT) != 0) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if ((this.__flagsNul & IDDEINDESCARGO) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinDescargo);
            }
            iIndex++;
            if ((this.__flagsNul & NUMORDEN) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numOrden);
            }
            iIndex++;
            if ((this.__flagsNul & DESETIQUETA) != 0) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desEtiqueta);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }
    
    /**
     * update
     * @param _connection is the JDBC connection
     * @return <code>true</code> if successful
     * @exception java.sql.SQLException Data access exception
     * @exception isf.persistence.GcgcCorruptedRegisterException If the
     * optimistic lock fails in the update
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(128);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if ((this.__flagsMod & IDDEINTARJPREC) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_TARJ_PREC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & CODUSUARIOACT) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & FECHORACT) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & IDDEINDESCARGO) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_DESCARGO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & NUMORDEN) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NUM_ORDEN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & DESETIQUETA) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_ETIQUETA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(79 + strSet.length());
            strSentence.append("UPDATE CENOPE_DEIN_TARJ_PREC SET ");
            strSentence.append(strSet);
             strSentence.append(" WHERE " +
                "ID_DEIN_TARJ_PREC=? AND " +
                "OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((this.__flagsMod & IDDEINTARJPREC) != 0) {
                    if ((this.__flagsNul & IDDEINTARJPREC) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinTarjPrec);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & CODUSUARIOACT) != 0) {
                    if ((this.__flagsNul & CODUSUARIOACT) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & FECHORACT) != 0) {
                    if ((this.__flagsNul & FECHORACT) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & IDDEINDESCARGO) != 0) {
                    if ((this.__flagsNul & IDDEINDESCARGO) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinDescargo);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & NUMORDEN) != 0) {
                    if ((this.__flagsNul & NUMORDEN) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.numOrden);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & DESETIQUETA) != 0) {
                    if ((this.__flagsNul & DESETIQUETA) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desEtiqueta);
                    }
                    iIndex++;
                }

                // Increase the Optimistic Lock lock value
                if (this.optimistLock < 99) {
                    // Increase it
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    // Reset to initial value
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idDeinTarjPrec);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_TARJ_PREC");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }
    
    /**
     * delete
     * @param _connection is the JDBC connection
     * @return <code>true</code> if successful
     * @exception java.sql.SQLException Data access exception
     * @exception isf.persistence.GcgcCorruptedRegisterException If the
     * optimistic lock fails in the transaction
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idDeinTarjPrec);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_TARJ_PREC");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * read
     * @param _connection is the JDBC connection
     * @param _idDeinTarjPrec is the IDDEINTARJPREC
     * @return The loaded data object
     * @exception java.sql.SQLException Data access exception
     */
    public static CenopeDeinTarjPrec read(
            Connection _connection,
            long _idDeinTarjPrec) throws SQLException
    {
        CenopeDeinTarjPrec refCenopeDeinTarjPrec = new CenopeDeinTarjPrec();
        PreparedStatement ps =  null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDeinTarjPrec);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDeinTarjPrec.loadResultSet(rs);
        } else {
            refCenopeDeinTarjPrec = null;
        }
        ps.close();
        return refCenopeDeinTarjPrec;
    }

    /**
     * Take the values from the ResultSet and leaves in object data holders
     * @param _rs is the ResultSet coming from the query execution
     * @exception java.sql.SQLException Data access exception
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idDeinTarjPrec = _rs.getLong("ID_DEIN_TARJ_PREC");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | IDDEINTARJPREC : this.__flagsNul & ~(IDDEINTARJPREC));
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | CODUSUARIOACT : this.__flagsNul & ~(CODUSUARIOACT));
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | FECHORACT : this.__flagsNul & ~(FECHORACT));
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | OPTIMISTLOCK : this.__flagsNul & ~(OPTIMISTLOCK));
        this.idDeinDescargo = _rs.getLong("ID_DEIN_DESCARGO");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | IDDEINDESCARGO : this.__flagsNul & ~(IDDEINDESCARGO));
        this.numOrden = _rs.getLong("NUM_ORDEN");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | NUMORDEN : this.__flagsNul & ~(NUMORDEN));
        this.desEtiqueta = _rs.getString("DES_ETIQUETA");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | DESETIQUETA : this.__flagsNul & ~(DESETIQUETA));
        this.resetModifiedFlags();
    }

    /**
     * search
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @param _sort is the sorting criteria
     * @return A Vector (keeps key order) with CenopeDeinTarjPrec objects
     * @exception java.sql.SQLException Data access exception
     */
    public static Vector search(
            Connection _connection,
            String _where,
            String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_DEIN_TARJ_PREC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDeinTarjPreces = new Vector();

        while(ls_rs.next()) {
            CenopeDeinTarjPrec myCenopeDeinTarjPrec = new CenopeDeinTarjPrec();
            myCenopeDeinTarjPrec.loadResultSet(ls_rs);
            myCenopeDeinTarjPreces.addElement(myCenopeDeinTarjPrec);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDeinTarjPreces;
    }

    /**
     * searchIterator
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @param _sort is the sorting criteria
     * @exception java.sql.SQLException Data access exception
     * @return A SQLIterator with CenopeDeinTarjPrec objects
     */
    public static ISQLIterator searchIterator(
            Connection _connection,
            String _where,
            String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_DEIN_TARJ_PREC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDeinTarjPreces = new SQLIterator(ls_rs);
        return itCenopeDeinTarjPreces;
    }

    // Iterator Implementation
    /**
     * SQLIterator
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }
        public boolean hasNext() throws SQLException {
            return this.ne;
        }
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeDeinTarjPrec myCenopeDeinTarjPrec = new CenopeDeinTarjPrec();
                myCenopeDeinTarjPrec.loadResultSet(this.rs);
                this.ne = rs.next();
                return myCenopeDeinTarjPrec;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }
        // Close the associated result set and statement
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * countByCriteria
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @return The number of records that fits the criteria
     * @exception java.sql.SQLException Data access exception
     */
    public static long countByCriteria(
            Connection _connection,
            String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_TARJ_PREC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * sumByCriteria
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @param _columnName is the name of the column in the table
     * @return The sum all column values that fit the criteria 
     * @exception java.sql.SQLException Data access exception
     */
    private static double sumByCriteria(
            Connection _connection,
            String _where,
            String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_TARJ_PREC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * functionByCriteria builds a sentence with a function
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @param _columnName is the name of the column in the table
     * @param _function is the aggregate function to be applied
     * @return The result of the function applied to the criteria 
     * @exception java.sql.SQLException Data access exception
     */
    private static Object functionByCriteria(
            Connection _connection,
            String _where,
            String _columnName,
            String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_TARJ_PREC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * maxByCriteria returns an object with the maximum column value
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @param _columnName is the name of the column in the table
     * @return An object holding the maximal value for a column 
     * @exception java.sql.SQLException Data access exception
     */
    public static Object maxByCriteria(
            Connection _connection,
            String _where,
            String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * minByCriteria returns an object with the minimum column value
     * @param _connection is the JDBC connection
     * @param _where is the selection criteria
     * @param _columnName is the name of the column in the table
     * @return An object holding the minimal value for a column 
     * @exception java.sql.SQLException Data access exception
     */
    public static Object minByCriteria(
            Connection _connection,
            String _where,
            String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Compute the new Id value
     * @param _connection The Connection object to use
     * @exception java.sql.SQLException Any SQL exception
     */
    public void newId(Connection _connection) throws SQLException {
        // Get new sequential value for the counter
        this.setIdDeinTarjPrec(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                .getSequence("CENOPE_SEQ_DEIN_TARJ_PREC", this.getClass().getName(), _connection));
    }

    /**
     * Compute the new Id value. Get a database connection from the
     * default pool
     * @exception java.sql.SQLException Any SQL exception
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
}

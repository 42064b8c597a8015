package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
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

/**
 * Persistence class for table CENSAP_SISMI_DEPTH
 */
public class CensapSismiDepth {

    //~ Static fields/initializers -------------------------------------------------------------------------------------
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_SISMI_DEPTH(ID_SISMI_DEPTH,MAGNITUDE,NIVEL_1,NIVEL_2,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE     = "DELETE FROM CENSAP_SISMI_DEPTH WHERE ID_SISMI_DEPTH=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ       = "SELECT * FROM CENSAP_SISMI_DEPTH WHERE ID_SISMI_DEPTH=?";

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private long    idSismiDepth;
    private boolean idSismiDepthNull     = true;
    private boolean idSismiDepthModified = false;

    private double  magnitude;
    private boolean magnitudeNull     = true;
    private boolean magnitudeModified = false;

    private double  nivel1;
    private boolean nivel1Null     = true;
    private boolean nivel1Modified = false;

    private double  nivel2;
    private boolean nivel2Null     = true;
    private boolean nivel2Modified = false;

    private Date    fecHorAct;
    private boolean fecHorActNull     = true;
    private boolean fecHorActModified = false;

    private String  codUsuarioAct;
    private boolean codUsuarioActNull     = true;
    private boolean codUsuarioActModified = false;

    private long    optimistLock;
    private boolean optimistLockNull     = true;
    private boolean optimistLockModified = false;

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Getter for column IdSismiDepth
     *
     * @return The IdSismiDepth value
     */
    public long getIdSismiDepth() {
        return this.idSismiDepth;
    }

    /**
     * Setter for column IdSismiDepth
     *
     * @param _idSismiDepth IdSismiDepth value
     */
    public void setIdSismiDepth(long _idSismiDepth) {
        this.idSismiDepth       = _idSismiDepth;
        this.idSismiDepthModified = true;
        this.idSismiDepthNull     = false;

    }

    /**
     * Setter to null for column IdSismiDepth
     */
    public void setNullIdSismiDepth() {
        this.idSismiDepth       = 0;
        this.idSismiDepthModified = true;
        this.idSismiDepthNull     = true;

    }

    /**
     * Processes a sumatory for column IdSismiDepth
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     *
     * @return Sumatory of values in column IdSismiDepth whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static double sumIdSismiDepth(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SISMI_DEPTH");
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullIdSismiDepth() {
        return idSismiDepthNull;
    }

    /**
     * Getter for column Magnitude
     *
     * @return The Magnitude value
     */
    public double getMagnitude() {
        return this.magnitude;
    }

    /**
     * Setter for column Magnitude
     *
     * @param _magnitude Magnitude value
     */
    public void setMagnitude(double _magnitude) {
        this.magnitude       = _magnitude;
        this.magnitudeModified = true;
        this.magnitudeNull     = false;

    }

    /**
     * Setter to null for column Magnitude
     */
    public void setNullMagnitude() {
        this.magnitude       = 0.0;
        this.magnitudeModified = true;
        this.magnitudeNull     = true;

    }

    /**
     * Processes a sumatory for column Magnitude
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     *
     * @return Sumatory of values in column Magnitude whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static double sumMagnitude(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "MAGNITUDE");
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullMagnitude() {
        return magnitudeNull;
    }

    /**
     * Getter for column Nivel1
     *
     * @return The Nivel1 value
     */
    public double getNivel1() {
        return this.nivel1;
    }

    /**
     * Setter for column Nivel1
     *
     * @param _nivel1 Nivel1 value
     */
    public void setNivel1(double _nivel1) {
        this.nivel1       = _nivel1;
        this.nivel1Modified = true;
        this.nivel1Null     = false;

    }

    /**
     * Setter to null for column Nivel1
     */
    public void setNullNivel1() {
        this.nivel1       = 0.0;
        this.nivel1Modified = true;
        this.nivel1Null     = true;

    }

    /**
     * Processes a sumatory for column Nivel1
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     *
     * @return Sumatory of values in column Nivel1 whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static double sumNivel1(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "NIVEL_1");
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullNivel1() {
        return nivel1Null;
    }

    /**
     * Getter for column Nivel2
     *
     * @return The Nivel2 value
     */
    public double getNivel2() {
        return this.nivel2;
    }

    /**
     * Setter for column Nivel2
     *
     * @param _nivel2 Nivel2 value
     */
    public void setNivel2(double _nivel2) {
        this.nivel2       = _nivel2;
        this.nivel2Modified = true;
        this.nivel2Null     = false;

    }

    /**
     * Setter to null for column Nivel2
     */
    public void setNullNivel2() {
        this.nivel2       = 0.0;
        this.nivel2Modified = true;
        this.nivel2Null     = true;

    }

    /**
     * Processes a sumatory for column Nivel2
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     *
     * @return Sumatory of values in column Nivel2 whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static double sumNivel2(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "NIVEL_2");
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullNivel2() {
        return nivel2Null;
    }

    /**
     * Getter for column FecHorAct
     *
     * @return The FecHorAct value
     */
    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * Setter for column FecHorAct
     *
     * @param _fecHorAct FecHorAct value
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct       = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull     = (this.fecHorAct == null);
    }

    /**
     * Setter for column FecHorAct
     *
     * @param _fecHorAct FecHorAct value
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct     = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull     = (this.fecHorAct == null);
    }

    /**
     * Setter to null for column FecHorAct
     */
    public void setNullFecHorAct() {
        this.fecHorAct       = null;
        this.fecHorActModified = true;
        this.fecHorActNull     = true;
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Getter for column CodUsuarioAct
     *
     * @return The CodUsuarioAct value
     */
    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null) {
            return "";
        } else if ((this.codUsuarioAct.equals("null"))) {
            return "";
        } else {
            return this.codUsuarioAct;
        }
    }

    /**
     * Setter for column CodUsuarioAct
     *
     * @param _codUsuarioAct CodUsuarioAct value
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct       = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull     = (this.codUsuarioAct == null);
    }

    /**
     * Setter to null for column CodUsuarioAct
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct       = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull     = true;
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Getter for column OptimistLock
     *
     * @return The OptimistLock value
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Setter for column OptimistLock
     *
     * @param _optimistLock OptimistLock value
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock       = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull     = false;

    }

    /**
     * Setter to null for column OptimistLock
     */
    public void setNullOptimistLock() {
        this.optimistLock       = 0;
        this.optimistLockModified = true;
        this.optimistLockNull     = true;

    }

    /**
     * Processes a sumatory for column OptimistLock
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     *
     * @return Sumatory of values in column OptimistLock whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Verifies whether the field is null in the database
     *
     * @return True if field is null in database, false if not null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Copies the receiver structure and makes an equal one
     *
     * @return A new structure with the same values as receiver
     */
    public CensapSismiDepth copy() {

        CensapSismiDepth newObj;
        newObj = new CensapSismiDepth();

        if (this.idSismiDepthNull) {
            newObj.setNullIdSismiDepth();
        } else {
            newObj.setIdSismiDepth(this.getIdSismiDepth());
        }

        if (this.magnitudeNull) {
            newObj.setNullMagnitude();
        } else {
            newObj.setMagnitude(this.getMagnitude());
        }

        if (this.nivel1Null) {
            newObj.setNullNivel1();
        } else {
            newObj.setNivel1(this.getNivel1());
        }

        if (this.nivel2Null) {
            newObj.setNullNivel2();
        } else {
            newObj.setNivel2(this.getNivel2());
        }

        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(this.getFecHorAct());
        }

        if (this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        return (newObj);
    }

    /**
     * Resets changed status for all table fields to false;
     */
    protected void resetModifiedFlags() {

        this.idSismiDepthModified     = false;
        this.magnitudeModified     = false;
        this.nivel1Modified       = false;
        this.nivel2Modified       = false;
        this.fecHorActModified     = false;
        this.codUsuarioActModified = false;
        this.optimistLockModified = false;

    }

    /**
     * Forces all table fields changed status to true;
     */
    protected void setModifiedFlags() {

        this.idSismiDepthModified     = true;
        this.magnitudeModified     = true;
        this.nivel1Modified       = true;
        this.nivel2Modified       = true;
        this.fecHorActModified     = true;
        this.codUsuarioActModified = true;
        this.optimistLockModified = true;

    }

    /**
     * Inserts a record in the database with the modified fields
     *
     * @param _connection Connection Object
     *
     * @return Always true
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public boolean insert(Connection _connection)
        throws SQLException {

        int              iIndex = 1;
        PreparedStatement ps     = null;

        StringBuffer strColumns = new StringBuffer(97);
        StringBuffer strValues  = new StringBuffer(21);
        char         cFirstTime = ' ';
        if (!this.fecHorActModified) {
            this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }


        if (this.idSismiDepthModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SISMI_DEPTH");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.magnitudeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MAGNITUDE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.nivel1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NIVEL_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.nivel2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NIVEL_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }


        // Locking for INSERT
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_SISMI_DEPTH(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        try {

            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idSismiDepthModified) {
                if (this.idSismiDepthNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSismiDepth);

                }
                iIndex += 1;
            }
            if (this.magnitudeModified) {
                if (this.magnitudeNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.magnitude);

                }
                iIndex += 1;
            }
            if (this.nivel1Modified) {
                if (this.nivel1Null) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.nivel1);

                }
                iIndex += 1;
            }
            if (this.nivel2Modified) {
                if (this.nivel2Null) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.nivel2);

                }
                iIndex += 1;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));

                }
                iIndex += 1;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);

                }
                iIndex += 1;
            }

            // Optimist Lock
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);

            // Execute Update
            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Inserts a record in the database with all fields
     *
     * @param _connection Connection Object
     *
     * @return Always true
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {

        int              iIndex = 1;
        PreparedStatement ps     = null;

        try {

            // ---- INSERT ----
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (this.idSismiDepthNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSismiDepth);

            }
            iIndex += 1;

            if (this.magnitudeNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.magnitude);

            }
            iIndex += 1;

            if (this.nivel1Null) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.nivel1);

            }
            iIndex += 1;

            if (this.nivel2Null) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.nivel2);

            }
            iIndex += 1;

            if (this.fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));

            }
            iIndex += 1;

            if (this.codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);

            }
            iIndex += 1;

            // Optimist Lock
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);

            // Execute Update
            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the modified fields of a record in the database (Optimist Lock)
     *
     * @param _connection Connection Object
     *
     * @return Always true
     *
     * @throws java.sql.SQLException Databse Exception
     * @throws isf.persistence.GcgcCorruptedRegisterException Exception on locking
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {

        int     iIndex            = 1;
        boolean hasColumnToUpdate = false;
        long    lNextOptimistLock = 1L;
        StringBuffer strSet        = new StringBuffer(111);
        char         cFirstTime = ' ';


        if (!this.fecHorActModified) {
            this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }


        if (this.idSismiDepthModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_DEPTH");
            strSet.append("=?");
            cFirstTime         = ',';
            hasColumnToUpdate = true;
        }
        if (this.magnitudeModified) {
            strSet.append(cFirstTime);
            strSet.append("MAGNITUDE");
            strSet.append("=?");
            cFirstTime         = ',';
            hasColumnToUpdate = true;
        }
        if (this.nivel1Modified) {
            strSet.append(cFirstTime);
            strSet.append("NIVEL_1");
            strSet.append("=?");
            cFirstTime         = ',';
            hasColumnToUpdate = true;
        }
        if (this.nivel2Modified) {
            strSet.append(cFirstTime);
            strSet.append("NIVEL_2");
            strSet.append("=?");
            cFirstTime         = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime         = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime         = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {

            StringBuffer strSentence = new StringBuffer(73 + strSet.length());
            strSentence.append("UPDATE ");
            strSentence.append("CENSAP_SISMI_DEPTH");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SISMI_DEPTH=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;

            try {

                // UPDATE
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idSismiDepthModified) {
                    if (this.idSismiDepthNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSismiDepth);

                    }
                    iIndex += 1;
                }
                if (this.magnitudeModified) {
                    if (this.magnitudeNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.magnitude);

                    }
                    iIndex += 1;
                }
                if (this.nivel1Modified) {
                    if (this.nivel1Null) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.nivel1);

                    }
                    iIndex += 1;
                }
                if (this.nivel2Modified) {
                    if (this.nivel2Null) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.nivel2);

                    }
                    iIndex += 1;
                }
                if (this.fecHorActModified) {
                    if (this.fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));

                    }
                    iIndex += 1;
                }
                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);

                    }
                    iIndex += 1;
                }

                // Optimist Lock
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex += 1;

                // PK
                psUpdate.setLong(iIndex, this.idSismiDepth);
                iIndex += 1;

                // CONTROL LOCK
                psUpdate.setLong(iIndex, this.optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_DEPTH");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();

        }

        return true;
    }

    /**
     * Physical Deletion
     *
     * @param _connection Connection object
     *
     * @return Always true
     *
     * @throws java.sql.SQLException Databse Exception
     * @throws isf.persistence.GcgcCorruptedRegisterException Exception on locking
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {

        int    iIndex = 1;
        PreparedStatement ps     = null;

        try {

            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idSismiDepth);
            iIndex += 1;

            // CONTROL LOCK
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_DEPTH");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();
        return true;
    }

    /**
     * Reads a record in the database
     *
     * @param _connection Connection Object
     * @param _idSismiDepth Primary Key Part
     *
     * @return Record Object, or null if not found
     *
     * @throws java.sql.SQLException Databse Exception
     */
    public static CensapSismiDepth read(Connection _connection, long _idSismiDepth)
        throws SQLException {

        CensapSismiDepth refCensapSismiDepth = new CensapSismiDepth();
        int              iIndex               = 1;
        PreparedStatement ps                   = null;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idSismiDepth);
        iIndex += 1;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCensapSismiDepth.loadResultSet(rs);
        } else {
            refCensapSismiDepth = null;
        }
        ps.close();

        return refCensapSismiDepth;
    }

    /**
     * Loads the current ResultSet row into the fields
     *
     * @param _rs ResultSet to be read
     *
     * @throws java.sql.SQLException Exception
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException {

        this.idSismiDepth   = _rs.getLong("ID_SISMI_DEPTH");
        this.idSismiDepthNull = _rs.wasNull();
        this.magnitude   = _rs.getDouble("MAGNITUDE");
        this.magnitudeNull = _rs.wasNull();
        this.nivel1     = _rs.getDouble("NIVEL_1");
        this.nivel1Null = _rs.wasNull();
        this.nivel2     = _rs.getDouble("NIVEL_2");
        this.nivel2Null = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.fecHorActNull     = _rs.wasNull();
        this.codUsuarioAct     = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        this.optimistLock     = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        resetModifiedFlags();

    }

    /**
     * Returns ResultSet records in a Vector of this Type
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     * @param _sort       Sort clause for SQL
     *
     * @return Vector of CensapSismiDepth that matches the filter
     *
     * @throws java.sql.SQLException Exception
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException {

        String        query = "SELECT * FROM CENSAP_SISMI_DEPTH ";
        ResultSet     ls_rs;
        Statement     myStatement;
        CensapSismiDepth myCensapSismiDepth;
        Vector        myCensapSismiDepthes = new Vector();

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        myStatement = _connection.createStatement();

        ls_rs = myStatement.executeQuery(query);

        while (ls_rs.next()) {

            myCensapSismiDepth = new CensapSismiDepth();
            myCensapSismiDepth.loadResultSet(ls_rs);
            myCensapSismiDepthes.addElement(myCensapSismiDepth);

        }

        ls_rs.close();
        myStatement.close();

        return myCensapSismiDepthes;
    }

    /**
     * Returns an Iterator that lets browse all the ResultSet
     * Needs to close the resultset after finish
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     * @param _sort       Sort clause for SQL
     *
     * @return Iterator for browsing the open result set
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException {

        String    query = "SELECT * FROM CENSAP_SISMI_DEPTH ";
        ResultSet ls_rs;
        Statement myStatement;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        myStatement = _connection.createStatement();

        ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCensapSismiDepthes = new SQLIterator(ls_rs);
        return itCensapSismiDepthes;
    }

    /**
     * Processes a count of all values that match filter
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     *
     * @return Count of records in table whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {

        String        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_DEPTH ";
        ResultSet     ls_rs;
        Statement     myStatement;
        long          ll_recordCount;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        myStatement = _connection.createStatement();

        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Private method that processes a sum
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     * @param _columnName Column name
     *
     * @return Sum of the records in field whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {

        String    query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_DEPTH ";
        ResultSet ls_rs;
        Statement myStatement;
        double    ld_sumatory;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        myStatement = _connection.createStatement();

        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Private method that applies a SQL function
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     * @param _columnName Column name
     * @param _function   SQL Function to be applied
     *
     * @return Value processed
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    private static Object functionByCriteria(Connection _connection, String _where,
        String          _columnName     , String _function)
        throws SQLException {

        String    query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_SISMI_DEPTH ";
        ResultSet ls_rs;
        Statement myStatement;
        Object    obj_result;

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        myStatement = _connection.createStatement();

        ls_rs       = myStatement.executeQuery(query);
        obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Processes a maximum
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     * @param _columnName Column name
     *
     * @return Maximum of records in table whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Processes a minimum
     *
     * @param _connection Connection Object
     * @param _where      WHERE clause for SQL
     * @param _columnName Column name
     *
     * @return Minumum of records in table whose record matches the filter
     *
     * @throws java.sql.SQLException Exception thrown by database
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Get the next available ID for this field
     *
     * @param _connection Connection Object
     *
     * @throws java.sql.SQLException Database exception
     */
    public void newId(Connection _connection)
        throws SQLException {

        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSAP_SEQ_SISMI_DEPTH.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdSismiDepth(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Get the next available ID for this field
     *
     * @throws java.sql.SQLException Database exception
     */
    public void newId()
        throws SQLException {

        Pool       refPool = Pool.getInstance();
        Connection conn    = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }


    //~ Inner Classes --------------------------------------------------------------------------------------------------

    /**
     * This class implements an iterator that lets browse the records (as objects)
     * of the resulset. The resultset is opened until the iterator is closed
     * Has the same problems as any resultset, which means that changes in the db
     * are not reflected to the set
     */

    static protected class SQLIterator
        implements ISQLIterator {

        //~ Instance fields --------------------------------------------------------------------------------------------

        ResultSet rs;
        boolean   ne;

        //~ Constructors -----------------------------------------------------------------------------------------------

        /**
         * Creates an iterator from a resultset
         *
         * @param _rs ResultSet to iterate
         *
         * @throws java.sql.SQLException
         */
        public SQLIterator(ResultSet _rs)
            throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        //~ Methods ----------------------------------------------------------------------------------------------------

        /**
         * Checks if next() will return an object
         *
         * @return true if there are still elements to be returned
         *
         * @throws java.sql.SQLException DB Exception
         */
        public boolean hasNext()
            throws SQLException {
            return this.ne;
        }

        /**
         * Gets the next element in the set
         *
         * @return Object represented by the record
         *
         * @throws java.sql.SQLException Database access error
         */
        public Object next()
            throws SQLException {
            if (this.hasNext()) {
                CensapSismiDepth myCensapSismiDepth = new CensapSismiDepth();
                myCensapSismiDepth.loadResultSet(rs);
                this.ne = rs.next();
                return myCensapSismiDepth;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the resultset and the statement used to get it
         *
         * @throws java.sql.SQLException Database error
         */
        public void close()
            throws SQLException {

            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}

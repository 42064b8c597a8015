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

/**
 * Table CENOPE_PAFU_FUNC_MIN_TEC
 *
 */
public class CenopePafuFuncMinTec {

    /**
     * Sentences sql
     */
    static final private String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_FUNC_MIN_TEC(ID_PAFU_FUNC_MIN_TEC,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_HIDRAULICAS,COD_GRUPO,NUM_POT_MIN_POSIBLE,DES_CONDICIONANTES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    static final private String SQL_DELETE = "DELETE FROM CENOPE_PAFU_FUNC_MIN_TEC WHERE ID_PAFU_FUNC_MIN_TEC=? AND OPTIMIST_LOCK=?";
    static final private String SQL_READ = "SELECT * FROM CENOPE_PAFU_FUNC_MIN_TEC WHERE ID_PAFU_FUNC_MIN_TEC=?";

    /**
     * Integer
     */
    private long idPafuFuncMinTec;
    private boolean idPafuFuncMinTecNull = true;
    private boolean idPafuFuncMinTecModified = false;

    public long getIdPafuFuncMinTec() {
        return this.idPafuFuncMinTec;
    }

    public void setIdPafuFuncMinTec(long _idPafuFuncMinTec) {
        this.idPafuFuncMinTec = _idPafuFuncMinTec;
        this.idPafuFuncMinTecModified = true;
        this.idPafuFuncMinTecNull = false;
    }

    public void setNullIdPafuFuncMinTec() {
        this.idPafuFuncMinTec = 0;
        this.idPafuFuncMinTecModified = true;
        this.idPafuFuncMinTecNull = true;

    }

    static final public double sumIdPafuFuncMinTec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_FUNC_MIN_TEC");
    }

    public boolean isNullIdPafuFuncMinTec() {
        return this.idPafuFuncMinTecNull;
    }

    /**
     * Varchar2
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    public String getCodUsuarioAct() {
        if ( codUsuarioAct == null ) {
            return "";
        } else {
            if ( codUsuarioAct.equals("null") ) {
                return "";
            } else {
                return this.codUsuarioAct;
            }
        }
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = ( codUsuarioAct == null );
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;

    }

    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    /**
     * Timestamp
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     *
     * Set for a date format dd-MM-yyyy 00:00:00.0
     *
     * @param _fecHorAct the _fecHorAct (source date)
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = ( fecHorAct == null );
    }

    /**
     *
     * Set for a date format dd-MM-yyyy HH:mm:ss.SSSS
     *
     * @param _fecHorAct the _fecHorAct (source date)
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = ( fecHorAct == null );
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;

    }

    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    /**
     * Integer
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getOptimistLock() {
        return this.optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;

    }

    static final public double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Integer
     */
    private long idPafuHidraulicas;
    private boolean idPafuHidraulicasNull = true;
    private boolean idPafuHidraulicasModified = false;

    public long getIdPafuHidraulicas() {
        return this.idPafuHidraulicas;
    }

    public void setIdPafuHidraulicas(long _idPafuHidraulicas) {
        this.idPafuHidraulicas = _idPafuHidraulicas;
        this.idPafuHidraulicasModified = true;
        this.idPafuHidraulicasNull = false;
    }

    public void setNullIdPafuHidraulicas() {
        this.idPafuHidraulicas = 0;
        this.idPafuHidraulicasModified = true;
        this.idPafuHidraulicasNull = true;

    }

    static final public double sumIdPafuHidraulicas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_HIDRAULICAS");
    }

    public boolean isNullIdPafuHidraulicas() {
        return this.idPafuHidraulicasNull;
    }

    /**
     * Varchar2
     */
    private String codGrupo;
    private boolean codGrupoNull = true;
    private boolean codGrupoModified = false;

    public String getCodGrupo() {
        if ( codGrupo == null ) {
            return "";
        } else {
            if ( codGrupo.equals("null") ) {
                return "";
            } else {
                return this.codGrupo;
            }
        }
    }

    public void setCodGrupo(String _codGrupo) {
        this.codGrupo = _codGrupo;
        this.codGrupoModified = true;
        this.codGrupoNull = ( codGrupo == null );
    }

    public void setNullCodGrupo() {
        this.codGrupo = null;
        this.codGrupoModified = true;
        this.codGrupoNull = true;

    }

    public boolean isNullCodGrupo() {
        return this.codGrupoNull;
    }

    /**
     * Number
     */
    private double numPotMinPosible;
    private boolean numPotMinPosibleNull = true;
    private boolean numPotMinPosibleModified = false;

    public double getNumPotMinPosible() {
        return this.numPotMinPosible;
    }

    public void setNumPotMinPosible(double _numPotMinPosible) {
        this.numPotMinPosible = _numPotMinPosible;
        this.numPotMinPosibleModified = true;
        this.numPotMinPosibleNull = false;
    }

    public void setNullNumPotMinPosible() {
        this.numPotMinPosible = 0;
        this.numPotMinPosibleModified = true;
        this.numPotMinPosibleNull = true;

    }

    static final public double sumNumPotMinPosible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_POT_MIN_POSIBLE");
    }

    public boolean isNullNumPotMinPosible() {
        return this.numPotMinPosibleNull;
    }

    /**
     * Varchar2
     */
    private String desCondicionantes;
    private boolean desCondicionantesNull = true;
    private boolean desCondicionantesModified = false;

    public String getDesCondicionantes() {
        if ( desCondicionantes == null ) {
            return "";
        } else {
            if ( desCondicionantes.equals("null") ) {
                return "";
            } else {
                return this.desCondicionantes;
            }
        }
    }

    public void setDesCondicionantes(String _desCondicionantes) {
        this.desCondicionantes = _desCondicionantes;
        this.desCondicionantesModified = true;
        this.desCondicionantesNull = ( desCondicionantes == null );
    }

    public void setNullDesCondicionantes() {
        this.desCondicionantes = null;
        this.desCondicionantesModified = true;
        this.desCondicionantesNull = true;

    }

    public boolean isNullDesCondicionantes() {
        return this.desCondicionantesNull;
    }

    /**
     *
     * Clone the object
     *
     * @return a clone of the object
     */
    public CenopePafuFuncMinTec copy() {
        CenopePafuFuncMinTec newObj = new CenopePafuFuncMinTec();
        if ( this.idPafuFuncMinTecNull ) {
            newObj.setNullIdPafuFuncMinTec();
        } else {
            newObj.setIdPafuFuncMinTec(this.getIdPafuFuncMinTec());
        }

        if ( this.codUsuarioActNull ) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if ( this.fecHorActNull ) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if ( this.optimistLockNull ) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if ( this.idPafuHidraulicasNull ) {
            newObj.setNullIdPafuHidraulicas();
        } else {
            newObj.setIdPafuHidraulicas(this.getIdPafuHidraulicas());
        }

        if ( this.codGrupoNull ) {
            newObj.setNullCodGrupo();
        } else {
            newObj.setCodGrupo(this.getCodGrupo());
        }

        if ( this.numPotMinPosibleNull ) {
            newObj.setNullNumPotMinPosible();
        } else {
            newObj.setNumPotMinPosible(this.getNumPotMinPosible());
        }

        if ( this.desCondicionantesNull ) {
            newObj.setNullDesCondicionantes();
        } else {
            newObj.setDesCondicionantes(this.getDesCondicionantes());
        }

        return newObj;
    }

    /**
     *
     * Resets the modified flags. Pay atention to calling this method after an insert o update operation is done
     * It is very important to do it if will use again the object
     *
     */
    protected void resetModifiedFlags() {
        this.idPafuFuncMinTecModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.idPafuHidraulicasModified = false;
        this.codGrupoModified = false;
        this.numPotMinPosibleModified = false;
        this.desCondicionantesModified = false;
    }

    /**
     *
     * Set the modified flags. Pay attention to calling this method cause it should never be used
     * in a normal insert, update or read op. But it may first to a delete operation one by one (when you need to know which values delete and which not)
     *
     */
    protected void setModifiedFlags() {
        this.idPafuFuncMinTecModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.idPafuHidraulicasModified = true;
        this.codGrupoModified = true;
        this.numPotMinPosibleModified = true;
        this.desCondicionantesModified = true;
    }

    /**
     *
     * Inserts the object making a prepared statement to a connection only with modified fields (the same ones that you used when you add values)
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @return always true
     * @throws SQLException if an error occurs on the connection
     *
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(148);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
        if ( this.idPafuFuncMinTecModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_FUNC_MIN_TEC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( this.codUsuarioActModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( this.fecHorActModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( this.idPafuHidraulicasModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_HIDRAULICAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( this.codGrupoModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( this.numPotMinPosibleModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_POT_MIN_POSIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( this.desCondicionantesModified ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CONDICIONANTES");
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

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_FUNC_MIN_TEC(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if ( this.idPafuFuncMinTecModified ) {
                if ( idPafuFuncMinTecNull ) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuFuncMinTec);
                }
                iIndex++;
            }

            if ( this.codUsuarioActModified ) {
                if ( codUsuarioActNull ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }

            if ( this.fecHorActModified ) {
                if ( fecHorActNull ) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }

            if ( this.idPafuHidraulicasModified ) {
                if ( idPafuHidraulicasNull ) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuHidraulicas);
                }
                iIndex++;
            }

            if ( this.codGrupoModified ) {
                if ( codGrupoNull ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codGrupo);
                }
                iIndex++;
            }

            if ( this.numPotMinPosibleModified ) {
                if ( numPotMinPosibleNull ) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, numPotMinPosible);
                }
                iIndex++;
            }

            if ( this.desCondicionantesModified ) {
                if ( desCondicionantesNull ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desCondicionantes);
                }
                iIndex++;
            }

            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     *
     * Inserts the object making a prepared statement to a connection with all the fields of the table (true and false modified ones)
     *
     * @param _connection the connection (the connection will not be disconnected on the method be called
     * @return always true
     * @throws SQLException if an error occurs on the connection
     *
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if ( idPafuFuncMinTecNull ) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPafuFuncMinTec);
            }
            iIndex++;
            if ( codUsuarioActNull ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if ( fecHorActNull ) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if ( idPafuHidraulicasNull ) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPafuHidraulicas);
            }
            iIndex++;
            if ( codGrupoNull ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codGrupo);
            }
            iIndex++;
            if ( numPotMinPosibleNull ) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, numPotMinPosible);
            }
            iIndex++;
            if ( desCondicionantesNull ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, desCondicionantes);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     *
     * Updates the object making a prepared statement to a connection only with modified fields
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @return always true
     * @throws SQLException if an error occurs on the connection
     * @throws GcgcCorruptedRegisterException if the object was updated between the moment read it and the moment try to update it
     *
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(164);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if ( this.idPafuFuncMinTecModified ) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_FUNC_MIN_TEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( this.codUsuarioActModified ) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( this.fecHorActModified ) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( this.idPafuHidraulicasModified ) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_HIDRAULICAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( this.codGrupoModified ) {
            strSet.append(cFirstTime);
            strSet.append("COD_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( this.numPotMinPosibleModified ) {
            strSet.append(cFirstTime);
            strSet.append("NUM_POT_MIN_POSIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( this.desCondicionantesModified ) {
            strSet.append(cFirstTime);
            strSet.append("DES_CONDICIONANTES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_FUNC_MIN_TEC SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PAFU_FUNC_MIN_TEC=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if ( this.idPafuFuncMinTecModified ) {
                    if ( idPafuFuncMinTecNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuFuncMinTec);
                    }
                    iIndex++;
                }

                if ( this.codUsuarioActModified ) {
                    if ( codUsuarioActNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }

                if ( this.fecHorActModified ) {
                    if ( fecHorActNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if ( this.idPafuHidraulicasModified ) {
                    if ( idPafuHidraulicasNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuHidraulicas);
                    }
                    iIndex++;
                }

                if ( this.codGrupoModified ) {
                    if ( codGrupoNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codGrupo);
                    }
                    iIndex++;
                }

                if ( this.numPotMinPosibleModified ) {
                    if ( numPotMinPosibleNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, numPotMinPosible);
                    }
                    iIndex++;
                }

                if ( this.desCondicionantesModified ) {
                    if ( desCondicionantesNull ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, desCondicionantes);
                    }
                    iIndex++;
                }

                if ( this.optimistLock < 99 ) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPafuFuncMinTec);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if ( psUpdate.executeUpdate() == 0 ) {
                    // Register updated before
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_FUNC_MIN_TEC");
                }
            } finally {
                if ( psUpdate != null ) {
                    psUpdate.close();
                }
            }
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     *
     * Deletes the object making a prepared statement to a connection with all the primary key fields loaded
     * The list of primary key fields is ID_PAFU_FUNC_MIN_TEC
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @return always true
     * @throws SQLException if an error occurs on the connection
     * @throws GcgcCorruptedRegisterException if the object was updated between the moment read it and the moment try to delete it
     *
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {

            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPafuFuncMinTec);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if ( ps.executeUpdate() == 0 ) {
                // Register updated before
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_FUNC_MIN_TEC");
            }

        } finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     *
     * Returns a PafuFuncMinTec corresponding to the keys entered from a list of primary keys
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _idPafuFuncMinTec El identificador de la funcionalidad minima tecnica
     * @return a PafuFuncMinTec instance initialized with the data read or null if not exists
     * @throws SQLException if an error occurs on the connection
     *
     */
    public static CenopePafuFuncMinTec read(Connection _connection, long _idPafuFuncMinTec) throws SQLException {

        CenopePafuFuncMinTec refCenopePafuFuncMinTec = new CenopePafuFuncMinTec();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPafuFuncMinTec);
        iIndex++;
        rs = ps.executeQuery();

        if ( rs.next() ) {
            refCenopePafuFuncMinTec.loadResultSet(rs);
        } else {
            refCenopePafuFuncMinTec = null;
        }
        ps.close();
        return refCenopePafuFuncMinTec;

    }

    /**
     *
     * Load a PafuFuncMinTec from the the current position of a resulset
     *
     * @param _rs the resulset (the resulset will not be closed)
     * @throws SQLException if an error occurs on the connection
     *
     */
    public void loadResultSet( ResultSet _rs ) throws SQLException {
        idPafuFuncMinTec = _rs.getLong("ID_PAFU_FUNC_MIN_TEC");
        idPafuFuncMinTecNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if ( _rs.getDate("FEC_HOR_ACT") != null ) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idPafuHidraulicas = _rs.getLong("ID_PAFU_HIDRAULICAS");
        idPafuHidraulicasNull = _rs.wasNull();
        codGrupo = _rs.getString("COD_GRUPO");
        codGrupoNull = _rs.wasNull();
        numPotMinPosible = _rs.getDouble("NUM_POT_MIN_POSIBLE");
        numPotMinPosibleNull = _rs.wasNull();
        desCondicionantes = _rs.getString("DES_CONDICIONANTES");
        desCondicionantesNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     *
     * Returns a vector of PafuFuncMinTec corresponding to the conditions entered from and with a specific order
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @param _sort the order of data returned
     * @return a vector of PafuFuncMinTec instances loaded with the data read
     * @throws SQLException if an error occurs on the connection
     *
     */
    public static Vector search(Connection _connection, String _where , String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_FUNC_MIN_TEC ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0) {
                query += "WHERE "+_where+" ";
            }
        }
        if ( _sort != null ) {
            if ( _sort.trim().length() > 0) {
                query += " ORDER BY "+_sort+" ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopePafuFuncMinTec myCenopePafuFuncMinTec;
        Vector myCenopePafuFuncMinTeces = new Vector();
        while ( ls_rs.next() ) {
            myCenopePafuFuncMinTec = new CenopePafuFuncMinTec();
            myCenopePafuFuncMinTec.loadResultSet(ls_rs);
            myCenopePafuFuncMinTeces.addElement(myCenopePafuFuncMinTec);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePafuFuncMinTeces;
    }

    /**
     *
     * Returns an Iterator to recover PafuFuncMinTec corresponding to the conditions entered from and with a specific order
     * If you use this method you must call to the close method of the IteratorSQL to free resources
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @param _sort the order of data returned
     * @return an iterator positioned on the first row
     * @throws SQLException if an error occurs on the connection
     *
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where , String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_FUNC_MIN_TEC ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0) {
                query += "WHERE "+_where+" ";
            }
        }
        if ( _sort != null ) {
            if ( _sort.trim().length() > 0) {
                query += " ORDER BY "+_sort+" ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuFuncMinTeces = new SQLIterator(ls_rs);
        return itCenopePafuFuncMinTeces;
    }

    /**
     *
     * Returns the number of elements of rows corresponding to the condition entered
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @return the number of elements of row
     * @throws SQLException if an error occurs on the connection
     *
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_FUNC_MIN_TEC ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0) {
                query += "WHERE "+_where+" ";
            }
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
     *
     * Returns the sumatory of an interger column grouped by condition entered
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @param _columnName the name of the column to perform the sumatory
     * @return the sumatory of the column
     * @throws SQLException if an error occurs on the connection
     *
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_FUNC_MIN_TEC ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0) {
                query += "WHERE "+_where+" ";
            }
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
     *
     * Returns the result of a function applied to a column of the table grouped by condition entered
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @param _columnName the name of the column to perform the sumatory
     * @param _function the function to perform (MIN, MAX)
     * @return the value of the function applied to the column
     * @throws SQLException if an error occurs on the connection
     *
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_FUNC_MIN_TEC ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0) {
                query += "WHERE "+_where+" ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if ( ls_rs.next() ) {
            obj_result = ls_rs.getObject("CALCULATION");
            if ( obj_result instanceof BigDecimal ) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if ( obj_result instanceof Timestamp ) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     *
     * Returns the maximum value of a column grouped by condition entered
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @param _columnName the name of the column to perform the maximum
     * @return the function of the column
     * @throws SQLException if an error occurs on the connection
     *
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     *
     * Returns the minimum value of a column grouped by condition entered
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @param _where the conditions of the query
     * @param _columnName the name of the column to perform the minimum
     * @return the minimum value of the column
     * @throws SQLException if an error occurs on the connection
     *
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     *
     * Stablish a new id from the Oracle sequence CENOPE_SEQ_PAFU_FUNC_MIN_TEC for the ID_PAFU_FUNC_MIN_TEC field that will be used in inserts
     *
     * @param _connection the connection (the connection will not be disconnected)
     * @throws SQLException if an error occurs on the connection
     *
     */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_FUNC_MIN_TEC.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPafuFuncMinTec(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

    /**
     *
     * Stablish a new id from the Oracle sequence CENOPE_SEQ_PAFU_FUNC_MIN_TEC for the ID_PAFU_FUNC_MIN_TEC field that will be used in inserts
     * The method create it own connection to database, so it can run in application and test but should not be used in an EJB environment
     *
     * @throws SQLException if an error occurs on the connection
     *
     */
	public void newId() throws SQLException {
		Connection conn = null;
		Pool refPool = Pool.getInstance();
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 *
	 * Iterator interface to obtain a list of PafuFuncMinTec using iterators
	 *
	 */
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
                CenopePafuFuncMinTec myCenopePafuFuncMinTec = new CenopePafuFuncMinTec();
                myCenopePafuFuncMinTec.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuFuncMinTec;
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

package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.Vector;

/**
 * The persistent object class extension for table: CENOPE_COTA_USUARIO_GRUPO
 * @generated
 */
public class CenopeCotaUsuarioGrupo {
    /** @generated */
    private static final String SQL_INSERT_ALL = 
        "INSERT INTO CENOPE_COTA_USUARIO_GRUPO(ID_USUARIO_GRUPO,ID_GRUPO,ID_USUARIO,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

    /** @generated */
    private static final String SQL_DELETE = 
        "DELETE FROM CENOPE_COTA_USUARIO_GRUPO WHERE ID_USUARIO_GRUPO=? AND OPTIMIST_LOCK=?";

    /** @generated */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_COTA_USUARIO_GRUPO WHERE ID_USUARIO_GRUPO=?";

    /** @generated */
    private long idUsuarioGrupo;  // ID_USUARIO_GRUPO

    /** @generated */
    private long idGrupo;  // ID_GRUPO

    /** @generated */
    private long idUsuario;  // ID_USUARIO

    /** @generated */
    private String codUsuAct;  // COD_USU_ACT

    /** @generated */
    private Date fecHorAct;  // FEC_HOR_ACT

    /** @generated */
    private long optimistLock;  // OPTIMIST_LOCK

    /**
    * True means null, false is not null.
    * @generated
    */
    private byte __flagsNul=(byte)-1;

    /**
    * Flag used to set the columns needed in insert and update statements.
    * @generated
    */
    private byte __flagsMod=(byte)0;

    /**
     * Get ID_USUARIO_GRUPO
     *
     * @generated
     */
    public long getIdUsuarioGrupo() {
        return idUsuarioGrupo;
    }

    /**
     * Set ID_USUARIO_GRUPO
     *
     * @generated
     */
    public void setIdUsuarioGrupo(long _idUsuarioGrupo) {
        this.idUsuarioGrupo=_idUsuarioGrupo;
        this.__flagsMod |= (1L);
        this.__flagsNul &= ((byte)0xFE);
    }

    /**
     * Set null ID_USUARIO_GRUPO
     * @generated
     */
    public void setNullIdUsuarioGrupo() {
        this.idUsuarioGrupo = 0L;
        this.__flagsMod |= (1L);
        this.__flagsNul |= ((byte)1L);
    }

    /**
    * Sum of ID_USUARIO_GRUPO.<br>
    * It's a aggregative function-<br>
    *<code>select sum(ID_USUARIO_GRUPO) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */

    public static double sumIdUsuarioGrupo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_USUARIO_GRUPO");
    }

    /** @generated */
    public boolean isNullIdUsuarioGrupo() {
        return (this.__flagsNul & ((byte)1L))!=0;
    }

    /**
     * Get ID_GRUPO
     *
     * @generated
     */
    public long getIdGrupo() {
        return idGrupo;
    }

    /**
     * Set ID_GRUPO
     *
     * @generated
     */
    public void setIdGrupo(long _idGrupo) {
        this.idGrupo=_idGrupo;
        this.__flagsMod |= (2L);
        this.__flagsNul &= ((byte)0xFD);
    }

    /**
     * Set null ID_GRUPO
     * @generated
     */
    public void setNullIdGrupo() {
        this.idGrupo = 0L;
        this.__flagsMod |= (2L);
        this.__flagsNul |= ((byte)2L);
    }

    /**
    * Sum of ID_GRUPO.<br>
    * It's a aggregative function-<br>
    *<code>select sum(ID_GRUPO) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */

    public static double sumIdGrupo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_GRUPO");
    }

    /** @generated */
    public boolean isNullIdGrupo() {
        return (this.__flagsNul & ((byte)2L))!=0;
    }

    /**
     * Get ID_USUARIO
     *
     * @generated
     */
    public long getIdUsuario() {
        return idUsuario;
    }

    /**
     * Set ID_USUARIO
     *
     * @generated
     */
    public void setIdUsuario(long _idUsuario) {
        this.idUsuario=_idUsuario;
        this.__flagsMod |= (4L);
        this.__flagsNul &= ((byte)0xFB);
    }

    /**
     * Set null ID_USUARIO
     * @generated
     */
    public void setNullIdUsuario() {
        this.idUsuario = 0L;
        this.__flagsMod |= (4L);
        this.__flagsNul |= ((byte)4L);
    }

    /**
    * Sum of ID_USUARIO.<br>
    * It's a aggregative function-<br>
    *<code>select sum(ID_USUARIO) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */

    public static double sumIdUsuario(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_USUARIO");
    }

    /** @generated */
    public boolean isNullIdUsuario() {
        return (this.__flagsNul & ((byte)4L))!=0;
    }

    /**
     * Get COD_USU_ACT
     *
     * @generated
     */
    public String getCodUsuAct() {
        if (this.codUsuAct == null) {
            return "";
        }
        if (this.codUsuAct.equals("null")) {
            return "";
        }
        return codUsuAct;
    }

    /**
     * Set COD_USU_ACT
     *
     * @generated
     */
    public void setCodUsuAct(String _codUsuAct) {
        this.codUsuAct=_codUsuAct;
        this.__flagsMod |= (8L);
        this.__flagsNul = this.codUsuAct == null ?
                (byte)(this.__flagsNul | ((byte)8L)) :
                (byte)(this.__flagsNul & ((byte)0xF7));
    }

    /**
     * Set null COD_USU_ACT
     * @generated
     */
    public void setNullCodUsuAct() {
        this.codUsuAct = null;
        this.__flagsMod |= (8L);
        this.__flagsNul |= ((byte)8L);
    }

    /** @generated */
    public boolean isNullCodUsuAct() {
        return (this.__flagsNul & ((byte)8L))!=0;
    }

    /**
     * Get FEC_HOR_ACT
     *
     * @generated
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Set FEC_HOR_ACT
     *
     * @generated
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct) ;
        this.__flagsMod |= (16L);
        this.__flagsNul = this.fecHorAct == null ?
                (byte)(this.__flagsNul | ((byte)16L)) :
                (byte)(this.__flagsNul & ((byte)0xEF));
    }

    /**
     * Set the extended FEC_HOR_ACT
     *
     * @generated
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct=_fecHorAct;
        this.__flagsMod |= (16L);
        this.__flagsNul = this.fecHorAct == null ?
                (byte)(this.__flagsNul | ((byte)16L)) :
                (byte)(this.__flagsNul & ((byte)0xEF));
    }

    /**
     * Set null FEC_HOR_ACT
     * @generated
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= (16L);
        this.__flagsNul |= ((byte)16L);
    }

    /** @generated */
    public boolean isNullFecHorAct() {
        return (this.__flagsNul & ((byte)16L))!=0;
    }

    /**
     * Get OPTIMIST_LOCK
     *
     * @generated
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Set OPTIMIST_LOCK
     *
     * @generated
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock=_optimistLock;
        this.__flagsMod |= (32L);
        this.__flagsNul &= ((byte)0xDF);
    }

    /**
     * Set null OPTIMIST_LOCK
     * @generated
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.__flagsMod |= (32L);
        this.__flagsNul |= ((byte)32L);
    }

    /**
    * Sum of OPTIMIST_LOCK.<br>
    * It's a aggregative function-<br>
    *<code>select sum(OPTIMIST_LOCK) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");
    }

    /** @generated */
    public boolean isNullOptimistLock() {
        return (this.__flagsNul & ((byte)32L))!=0;
    }

    /**
     * Create a CenopeCotaUsuarioGrupo object with the same data.
     * @generated
     */
    public CenopeCotaUsuarioGrupo copy() {
        CenopeCotaUsuarioGrupo newObj = new CenopeCotaUsuarioGrupo();
        if ((this.__flagsNul & ((byte)1L))!=0) {
            newObj.setNullIdUsuarioGrupo();
        } else {
            newObj.setIdUsuarioGrupo(this.getIdUsuarioGrupo());
        }
        if ((this.__flagsNul & ((byte)2L))!=0) {
            newObj.setNullIdGrupo();
        } else {
            newObj.setIdGrupo(this.getIdGrupo());
        }
        if ((this.__flagsNul & ((byte)4L))!=0) {
            newObj.setNullIdUsuario();
        } else {
            newObj.setIdUsuario(this.getIdUsuario());
        }
        if ((this.__flagsNul & ((byte)8L))!=0) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(this.getCodUsuAct());
        }
        if ((this.__flagsNul & ((byte)16L))!=0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((this.__flagsNul & ((byte)32L))!=0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        return newObj;
    }

    /**
    * Mark all the oriented contained items as <b>not changed</b>
    * @generated
    */
    protected void resetModifiedFlags() {
        this.__flagsMod = (byte)(this.__flagsMod & ((byte)0xFE));
        this.__flagsMod = (byte)(this.__flagsMod & ((byte)0xFD));
        this.__flagsMod = (byte)(this.__flagsMod & ((byte)0xFB));
        this.__flagsMod = (byte)(this.__flagsMod & ((byte)0xF7));
        this.__flagsMod = (byte)(this.__flagsMod & ((byte)0xEF));
        this.__flagsMod = (byte)(this.__flagsMod & ((byte)0xDF));
    }

    /**
    * Mark all the oriented contained items as <b>changed</b>
    * @generated
    */
    protected void setModifiedFlags() {
        this.__flagsMod = (byte)(this.__flagsMod | ((byte)1L));
        this.__flagsMod = (byte)(this.__flagsMod | ((byte)2L));
        this.__flagsMod = (byte)(this.__flagsMod | ((byte)4L));
        this.__flagsMod = (byte)(this.__flagsMod | ((byte)8L));
        this.__flagsMod = (byte)(this.__flagsMod | ((byte)16L));
        this.__flagsMod = (byte)(this.__flagsMod | ((byte)32L));
    }

    /**
     * Insert data from this object
     * @return always true
     * @generated
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns=new StringBuffer(87);
        StringBuffer strValues=new StringBuffer(18);
        char cFirstTime=' ';
        if((this.__flagsMod & ((byte)1L))!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_USUARIO_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & ((byte)2L))!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & ((byte)4L))!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & ((byte)8L))!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if((this.__flagsMod & ((byte)16L))!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        StringBuffer strSentence=new StringBuffer(17 + 32 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_COTA_USUARIO_GRUPO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps=null;
        int iIndex=1;
        try {
            ps=_connection.prepareStatement(strSentence.toString());
            if((this.__flagsMod &((byte)1L))>0) {
                if ((this.__flagsNul & ((byte)1L))!=0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idUsuarioGrupo);
                }
                iIndex++;
            }
            if((this.__flagsMod &((byte)2L))>0) {
                if ((this.__flagsNul & ((byte)2L))!=0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idGrupo);
                }
                iIndex++;
            }
            if((this.__flagsMod &((byte)4L))>0) {
                if ((this.__flagsNul & ((byte)4L))!=0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idUsuario);
                }
                iIndex++;
            }
            if((this.__flagsMod &((byte)8L))>0) {
                if ((this.__flagsNul & ((byte)8L))!=0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.codUsuAct);
                }
                iIndex++;
            }
            if((this.__flagsMod &((byte)16L))>0) {
                if ((this.__flagsNul & ((byte)16L))!=0) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            ps.setLong(iIndex,(long)+1);
            /* The first optimist lock on new insert should be 1 */
            this.setOptimistLock((long)+1);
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
     * Insert all column data from this object.
     * @return always true
     * @generated
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps=null;
        int iIndex=1;
        try {
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            if ((this.__flagsNul & ((byte)1L))!=0) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex,this.idUsuarioGrupo);
            }
            iIndex++;

            if ((this.__flagsNul & ((byte)2L))!=0) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex,this.idGrupo);
            }
            iIndex++;

            if ((this.__flagsNul & ((byte)4L))!=0) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex,this.idUsuario);
            }
            iIndex++;

            if ((this.__flagsNul & ((byte)8L))!=0) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex,this.codUsuAct);
            }
            iIndex++;

            if ((this.__flagsNul & ((byte)16L))!=0) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            ps.setLong(iIndex,(long)+1);
            /* The first optimist lock on new insert should be 1 */
            this.setOptimistLock((long)+1);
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
     * Update data from this object
     * @return always true
     * @generated
     */
    public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
        StringBuffer strSet=new StringBuffer(99);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock=(long)+1;
        if((this.__flagsMod &((byte)1L))>0) {
            strSet.append(cFirstTime);
            strSet.append("ID_USUARIO_GRUPO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if((this.__flagsMod &((byte)2L))>0) {
            strSet.append(cFirstTime);
            strSet.append("ID_GRUPO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if((this.__flagsMod &((byte)4L))>0) {
            strSet.append(cFirstTime);
            strSet.append("ID_USUARIO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if((this.__flagsMod &((byte)8L))>0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if((this.__flagsMod &((byte)16L))>0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if(hasColumnToUpdate) {
            StringBuffer strSentence=new StringBuffer(82 + strSet.length());
            strSentence.append("UPDATE CENOPE_COTA_USUARIO_GRUPO SET ");
            strSentence.append(strSet);
            strSentence.append(
                " WHERE ID_USUARIO_GRUPO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            int iIndex=1;
            try {
                psUpdate=_connection.prepareStatement(strSentence.toString());
                if((this.__flagsMod &((byte)1L))>0) {
                    if ((this.__flagsNul & ((byte)1L))!=0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idUsuarioGrupo);
                    }
                    iIndex++;
                }
                if((this.__flagsMod &((byte)2L))>0) {
                    if ((this.__flagsNul & ((byte)2L))!=0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idGrupo);
                    }
                    iIndex++;
                }
                if((this.__flagsMod &((byte)4L))>0) {
                    if ((this.__flagsNul & ((byte)4L))!=0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idUsuario);
                    }
                    iIndex++;
                }
                if((this.__flagsMod &((byte)8L))>0) {
                    if ((this.__flagsNul & ((byte)8L))!=0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuAct);
                    }
                    iIndex++;
                }
                if((this.__flagsMod &((byte)16L))>0) {
                    if ((this.__flagsNul & ((byte)16L))!=0) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if (this.optimistLock<99L) {
                    lNextOptimistLock = this.optimistLock+1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idUsuarioGrupo);
                iIndex++;
                
                psUpdate.setLong(iIndex,this.optimistLock);
                if (psUpdate.executeUpdate()==0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_USUARIO_GRUPO");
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
     * Delete data from this object
     * @generated
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps=null;
        int iIndex=1;
        try {
            ps=_connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idUsuarioGrupo);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_USUARIO_GRUPO");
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
    * Read CenopeCotaUsuarioGrupo object
    * @param _connection a valid connection object
    * @param _idUsuarioGrupo the key value
    * @throws SQLException when some SQL error occurs
    * @generated
    */
    public static CenopeCotaUsuarioGrupo read(Connection _connection, long _idUsuarioGrupo) throws SQLException {
        CenopeCotaUsuarioGrupo refCenopeCotaUsuarioGrupo=new CenopeCotaUsuarioGrupo();
        PreparedStatement ps=null;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idUsuarioGrupo);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if(rs.next()) {
           refCenopeCotaUsuarioGrupo.loadResultSet(rs);
        } else {
           refCenopeCotaUsuarioGrupo = null;
        }
        ps.close();
        return refCenopeCotaUsuarioGrupo;
    }

    /**
     * Load the resultSet to this object properties.
     * @generated
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idUsuarioGrupo=_rs.getLong("ID_USUARIO_GRUPO");
        __flagsNul = _rs.wasNull() ?
           (byte)(__flagsNul | ((byte)1L)) :
           (byte)(__flagsNul & ((byte)0xFE));
        this.idGrupo=_rs.getLong("ID_GRUPO");
        __flagsNul = _rs.wasNull() ?
           (byte)(__flagsNul | ((byte)2L)) :
           (byte)(__flagsNul & ((byte)0xFD));
        this.idUsuario=_rs.getLong("ID_USUARIO");
        __flagsNul = _rs.wasNull() ?
           (byte)(__flagsNul | ((byte)4L)) :
           (byte)(__flagsNul & ((byte)0xFB));
        this.codUsuAct=_rs.getString("COD_USU_ACT");
        __flagsNul = _rs.wasNull() ?
           (byte)(__flagsNul | ((byte)8L)) :
           (byte)(__flagsNul & ((byte)0xF7));
        if ( _rs.getDate("FEC_HOR_ACT") != null ) {
           this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
           } else {
           this.fecHorAct = null;
        }
        __flagsNul = _rs.wasNull() ?
           (byte)(__flagsNul | ((byte)16L)) :
           (byte)(__flagsNul & ((byte)0xEF));
        this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
        __flagsNul = _rs.wasNull() ?
           (byte)(__flagsNul | ((byte)32L)) :
           (byte)(__flagsNul & ((byte)0xDF));
        this.resetModifiedFlags();
    }

    /**
     * Get a vector of CenopeCotaUsuarioGrupo objects by especified criteria and order.
     * @generated
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException  {
        String query="SELECT * FROM CENOPE_COTA_USUARIO_GRUPO ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort!=null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        Vector myCenopeCotaUsuarioGrupoes=new Vector();
        while(ls_rs.next()) {
            CenopeCotaUsuarioGrupo myCenopeCotaUsuarioGrupo=new CenopeCotaUsuarioGrupo();
            myCenopeCotaUsuarioGrupo.loadResultSet(ls_rs);
            myCenopeCotaUsuarioGrupoes.addElement(myCenopeCotaUsuarioGrupo);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeCotaUsuarioGrupoes;
    }

    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException  {
        String query="SELECT * FROM CENOPE_COTA_USUARIO_GRUPO ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort!=null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        ISQLIterator itCenopeCotaUsuarioGrupoes=new CenopeCotaUsuarioGrupo.SQLIterator(ls_rs);

        return itCenopeCotaUsuarioGrupoes;
    }

    /**
    * Count of records on CENOPE_COTA_USUARIO_GRUPO table.
    * @generated
    */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_USUARIO_GRUPO ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        ls_rs.next();

        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
    * Sum of columnName.<br>
    * It's a aggregative function-<br>
    *<code>select sum(columnName) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */
    private static double sumByCriteria(Connection _connection, 
                                        String _where, 
                                        String _columnName) throws SQLException {
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_COTA_USUARIO_GRUPO ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        ls_rs.next();

        double ld_sumatory=ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

        /**
    * return the function(columnName).<br>
    * It's a aggregative function-<br>
    *<code>select function(columnName) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */
    private static Object functionByCriteria(Connection _connection, 
                                             String _where, 
                                             String _columnName,
                                             String _function) throws SQLException {
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_COTA_USUARIO_GRUPO ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;

        if (ls_rs.next()) {
            obj_result=ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
    * Maximum value of columnName.<br>
    * It's a aggregative function-<br>
    *<code>select max(columnName) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */
    public static Object maxByCriteria(Connection _connection, 
                                       String _where, 
                                       String _columnName) throws SQLException {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    /**
    * Minimum value of columnName.<br>
    * It's a aggregative function-<br>
    *<code>select min(columnName) from CENOPE_COTA_USUARIO_GRUPO where whereCondition</code><br>
    * @generated
    */
    public static Object minByCriteria(Connection _connection, 
                                       String _where, 
                                       String _columnName) throws SQLException {
        return functionByCriteria( _connection, _where, _columnName, "MIN" );
    }

    /**
    * Get a new key from the CENOPE_SEQ_COTA_USUARIO_GRUPO sequence and asign it to the IdUsuarioGrupo key.
    * @param _connection a valid connection object
    * @throws SQLException when some SQL error occurs
    * @generated
    */
    public void newId(Connection _connection) throws SQLException {
        setIdUsuarioGrupo(
                SequenceGeneratorManager
                .getInstance()
                .getDefaultGenerator()
                .getSequence(
                    "CENOPE_SEQ_COTA_USUARIO_GRUPO"
                    ,this.getClass().getName()
                    ,_connection));
    }

    /**
    * Get a new key from the CENOPE_SEQ_COTA_USUARIO_GRUPO sequence and asign it to the IdUsuarioGrupo key,
    * using a connection taken from the pool.
    * @throws SQLException when some SQL error occurs
    * @generated
    */
    public void newId() throws SQLException {
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try {
            conn=refPool.getConnection();
            newId(conn);
        } finally {
            if (conn!=null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * SQL iterator for iterating the CenopeCotaUsuarioGrupo results
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs=_rs;
            this.ne=_rs.next();
        }

        /**
        * @returns true if there are some more records.
        */
        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeCotaUsuarioGrupo myCenopeCotaUsuarioGrupo=new CenopeCotaUsuarioGrupo();
                myCenopeCotaUsuarioGrupo.loadResultSet(rs);
                this.ne=rs.next();
                return myCenopeCotaUsuarioGrupo;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
        * close resultsets
        */
        @Override
        public void close() throws SQLException {
            Statement stt=rs.getStatement();
            rs.close();
            stt.close();
        }
    }

}

package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * Class that maps the CENOPE_INGE_COMENTARIOS table.
 */
public class CenopeIngeComentarios {

    /**
     * Attribute to hold the INSERT statement including all the columns of the table.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_COMENTARIOS(ID_INGE_COMENTARIO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INGE_INCIDENCIA,FEC_HOR_COMENTARIO_TS,COD_USUARIO_COMENTARIO,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * Attribute to hold the DELETE statement.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_COMENTARIOS WHERE ID_INGE_COMENTARIO=? AND OPTIMIST_LOCK=?";

    /**
     * Attribute to hold the SELECT statement.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_COMENTARIOS WHERE ID_INGE_COMENTARIO=?";

    /**
     * Attribute that maps the column ID_INGE_COMENTARIO. It is PK.
     */
    private long idIngeComentario;

    /**
     * Attribute that maps the column COD_USUARIO_ACT. It is not PK.
     */
    private String codUsuarioAct;

    /**
     * Attribute that maps the column FEC_HOR_ACT. It is not PK.
     */
    private Date fecHorAct;

    /**
     * Attribute that maps the column OPTIMIST_LOCK. It is not PK.
     */
    private long optimistLock;

    /**
     * Attribute that maps the column ID_INGE_INCIDENCIA. It is not PK.
     */
    private long idIngeIncidencia;

    /**
     * Attribute that maps the column FEC_HOR_COMENTARIO_TS. It is not PK.
     */
    private java.sql.Timestamp fecHorComentarioTs;

    /**
     * Attribute that maps the column COD_USUARIO_COMENTARIO. It is not PK.
     */
    private String codUsuarioComentario;

    /**
     * Attribute that maps the column DES_COMENTARIO. It is not PK.
     */
    private String desComentario;

    /**
     * Attribute to hold which columns are null.
     */
    private byte __flagsNul = -1;

    /**
     * Attribute to hold the columns affected in the object.
     */
    private byte __flagsMod = 0;

    /**
     * Gets the attribute idIngeComentario.
     * @return The attribute idIngeComentario.
     */
    public long getIdIngeComentario() {
        return idIngeComentario;
    }

    /**
     * Sets the attribute idIngeComentario.
     * @param _idIngeComentario The attribute idIngeComentario.
     */
    public void setIdIngeComentario(long _idIngeComentario) {
        idIngeComentario = _idIngeComentario;
        __flagsMod |= 0x1L;
        __flagsNul &= ~0x1L;
    }

    /**
     * Sets the attribute idIngeComentario to null.
     */
    public void setNullIdIngeComentario() {
        idIngeComentario = 0L;
        __flagsMod |= 0x1L;
        __flagsNul |= 0x1L;
    }

    /**
     * Gets the sum of all the idIngeComentario in this table, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     *
     * @return The sum.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static double sumIdIngeComentario(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return CenopeIngeComentarios.sumByCriteria(_connection, _where, "ID_INGE_COMENTARIO");
    }

    /**
     * Gets if the attribute idIngeComentario is null.
     * @return If the attribute idIngeComentario is null.
     */
    public boolean isNullIdIngeComentario() {
        return (__flagsNul&0x1L) != 0;
    }

    /**
     * Gets the attribute codUsuarioAct.
     * @return The attribute codUsuarioAct.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /**
     * Sets the attribute codUsuarioAct.
     * @param _codUsuarioAct The attribute codUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x2L;
        __flagsNul = ((codUsuarioAct == null) ? __flagsNul |= 0x2L : (__flagsNul &= ~0x2L));
    }

    /**
     * Sets the attribute codUsuarioAct to null.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        __flagsMod |= 0x2L;
        __flagsNul |= 0x2L;
    }

    /**
     * Gets if the attribute codUsuarioAct is null.
     * @return If the attribute codUsuarioAct is null.
     */
    public boolean isNullCodUsuarioAct() {
        return (__flagsNul&0x2L) != 0;
    }

    /**
     * Gets the attribute fecHorAct.
     * @return The attribute fecHorAct.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets the attribute fecHorAct.
     * @param _fecHorAct The attribute fecHorAct.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x4L;
        __flagsNul = ((fecHorAct == null) ? __flagsNul |= 0x4L : (__flagsNul &= ~0x4L));
    }

    /**
     * Sets the attribute fecHorAct.
     * @param _fecHorAct The attribute fecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        __flagsMod |= 0x4L;
        __flagsNul = ((fecHorAct == null) ? __flagsNul |= 0x4L : (__flagsNul &= ~0x4L));
    }

    /**
     * Sets the attribute fecHorAct to null.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        __flagsMod |= 0x4L;
        __flagsNul |= 0x4L;
    }

    /**
     * Gets if the attribute fecHorAct is null.
     * @return If the attribute fecHorAct is null.
     */
    public boolean isNullFecHorAct() {
        return (__flagsNul&0x4L) != 0;
    }

    /**
     * Gets the attribute optimistLock.
     * @return The attribute optimistLock.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets the attribute optimistLock.
     * @param _optimistLock The attribute optimistLock.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        __flagsMod |= 0x8L;
        __flagsNul &= ~0x8L;
    }

    /**
     * Sets the attribute optimistLock to null.
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        __flagsMod |= 0x8L;
        __flagsNul |= 0x8L;
    }

    /**
     * Gets the sum of all the optimistLock in this table, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     *
     * @return The sum.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return CenopeIngeComentarios.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Gets if the attribute optimistLock is null.
     * @return If the attribute optimistLock is null.
     */
    public boolean isNullOptimistLock() {
        return (__flagsNul&0x8L) != 0;
    }

    /**
     * Gets the attribute idIngeIncidencia.
     * @return The attribute idIngeIncidencia.
     */
    public long getIdIngeIncidencia() {
        return idIngeIncidencia;
    }

    /**
     * Sets the attribute idIngeIncidencia.
     * @param _idIngeIncidencia The attribute idIngeIncidencia.
     */
    public void setIdIngeIncidencia(long _idIngeIncidencia) {
        idIngeIncidencia = _idIngeIncidencia;
        __flagsMod |= 0x10L;
        __flagsNul &= ~0x10L;
    }

    /**
     * Sets the attribute idIngeIncidencia to null.
     */
    public void setNullIdIngeIncidencia() {
        idIngeIncidencia = 0L;
        __flagsMod |= 0x10L;
        __flagsNul |= 0x10L;
    }

    /**
     * Gets the sum of all the idIngeIncidencia in this table, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     *
     * @return The sum.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static double sumIdIngeIncidencia(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return CenopeIngeComentarios.sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
    }

    /**
     * Gets if the attribute idIngeIncidencia is null.
     * @return If the attribute idIngeIncidencia is null.
     */
    public boolean isNullIdIngeIncidencia() {
        return (__flagsNul&0x10L) != 0;
    }

    /**
     * Gets the attribute fecHorComentarioTs.
     * @return The attribute fecHorComentarioTs.
     */
    public java.sql.Timestamp getFecHorComentarioTs() {
        return fecHorComentarioTs;
    }

    /**
     * Sets the attribute fecHorComentarioTs.
     * @param _fecHorComentarioTs The attribute fecHorComentarioTs.
     */
    public void setFecHorComentarioTs(java.sql.Timestamp _fecHorComentarioTs) {
        fecHorComentarioTs = _fecHorComentarioTs;
        __flagsMod |= 0x20L;
        __flagsNul = ((fecHorComentarioTs == null) ? __flagsNul |= 0x20L : (__flagsNul &= ~0x20L));
    }

    /**
     * Sets the attribute fecHorComentarioTs to null.
     */
    public void setNullFecHorComentarioTs() {
        fecHorComentarioTs = null;
        __flagsMod |= 0x20L;
        __flagsNul |= 0x20L;
    }

    /**
     * Gets if the attribute fecHorComentarioTs is null.
     * @return If the attribute fecHorComentarioTs is null.
     */
    public boolean isNullFecHorComentarioTs() {
        return (__flagsNul&0x20L) != 0;
    }

    /**
     * Gets the attribute codUsuarioComentario.
     * @return The attribute codUsuarioComentario.
     */
    public String getCodUsuarioComentario() {
        if (codUsuarioComentario == null)
            return "";
        if (codUsuarioComentario.equals("null"))
            return "";
        return codUsuarioComentario;
    }

    /**
     * Sets the attribute codUsuarioComentario.
     * @param _codUsuarioComentario The attribute codUsuarioComentario.
     */
    public void setCodUsuarioComentario(String _codUsuarioComentario) {
        codUsuarioComentario = _codUsuarioComentario;
        __flagsMod |= 0x40L;
        __flagsNul = ((codUsuarioComentario == null) ? __flagsNul |= 0x40L : (__flagsNul &= ~0x40L));
    }

    /**
     * Sets the attribute codUsuarioComentario to null.
     */
    public void setNullCodUsuarioComentario() {
        codUsuarioComentario = null;
        __flagsMod |= 0x40L;
        __flagsNul |= 0x40L;
    }

    /**
     * Gets if the attribute codUsuarioComentario is null.
     * @return If the attribute codUsuarioComentario is null.
     */
    public boolean isNullCodUsuarioComentario() {
        return (__flagsNul&0x40L) != 0;
    }

    /**
     * Gets the attribute desComentario.
     * @return The attribute desComentario.
     */
    public String getDesComentario() {
        if (desComentario == null)
            return "";
        if (desComentario.equals("null"))
            return "";
        return desComentario;
    }

    /**
     * Sets the attribute desComentario.
     * @param _desComentario The attribute desComentario.
     */
    public void setDesComentario(String _desComentario) {
        desComentario = _desComentario;
        __flagsMod |= 0x80L;
        __flagsNul = ((desComentario == null) ? __flagsNul |= 0x80L : (__flagsNul &= ~0x80L));
    }

    /**
     * Sets the attribute desComentario to null.
     */
    public void setNullDesComentario() {
        desComentario = null;
        __flagsMod |= 0x80L;
        __flagsNul |= 0x80L;
    }

    /**
     * Gets if the attribute desComentario is null.
     * @return If the attribute desComentario is null.
     */
    public boolean isNullDesComentario() {
        return (__flagsNul&0x80L) != 0;
    }

    /**
     * Creates a copy of the instance and returns it.
     *
     * @return A copy of the instance.
     */
    public CenopeIngeComentarios copy() {
        CenopeIngeComentarios newObj = new CenopeIngeComentarios();
        if ( (__flagsNul & 0x01L) != 0 )
            newObj.setNullIdIngeComentario();
        else
            newObj.setIdIngeComentario(getIdIngeComentario());
        if ( (__flagsNul & 0x02L) != 0 )
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if ( (__flagsNul & 0x04L) != 0 )
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if ( (__flagsNul & 0x08L) != 0 )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if ( (__flagsNul & 0x10L) != 0 )
            newObj.setNullIdIngeIncidencia();
        else
            newObj.setIdIngeIncidencia(getIdIngeIncidencia());
        if ( (__flagsNul & 0x20L) != 0 )
            newObj.setNullFecHorComentarioTs();
        else
            newObj.setFecHorComentarioTs(getFecHorComentarioTs());
        if ( (__flagsNul & 0x40L) != 0 )
            newObj.setNullCodUsuarioComentario();
        else
            newObj.setCodUsuarioComentario(getCodUsuarioComentario());
        if ( (__flagsNul & 0x80L) != 0 )
            newObj.setNullDesComentario();
        else
            newObj.setDesComentario(getDesComentario());
        return newObj;
    }

    /**
     * Method invoked in all the read/update/insert operations.
     * Sets all the flags as unchanged.
     */
    protected void resetModifiedFlags() {
        __flagsMod &= ~0x01L;
        __flagsMod &= ~0x02L;
        __flagsMod &= ~0x04L;
        __flagsMod &= ~0x08L;
        __flagsMod &= ~0x10L;
        __flagsMod &= ~0x20L;
        __flagsMod &= ~0x40L;
        __flagsMod &= ~0x80L;
    }

    /**
     * Method invoked in the delete operations.
     * Sets all the flags as modified.
     */
    protected void setModifiedFlags() {
        __flagsMod |= 0x01L;
        __flagsMod |= 0x02L;
        __flagsMod |= 0x04L;
        __flagsMod |= 0x08L;
        __flagsMod |= 0x10L;
        __flagsMod |= 0x20L;
        __flagsMod |= 0x40L;
        __flagsMod |= 0x80L;
    }

    /**
     * Inserts the object in the database, including only the modified columns.
     *
     * @param _connection The connection to use.
     *
     * @return True if everything went fine.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(156);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';

        if( (__flagsMod&0x1L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INGE_COMENTARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( (__flagsMod&0x2L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( (__flagsMod&0x4L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( (__flagsMod&0x10L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INGE_INCIDENCIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( (__flagsMod&0x20L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_COMENTARIO_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( (__flagsMod&0x40L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_COMENTARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if( (__flagsMod&0x80L) !=0 ) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_COMENTARIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        java.sql.PreparedStatement ps = null;

        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if( (__flagsMod&0x1L) !=0 ) {
                if ( (__flagsNul&0x1L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeComentario);
                }
                iIndex++;
            }
            if( (__flagsMod&0x2L) !=0 ) {
                if ( (__flagsNul&0x2L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if( (__flagsMod&0x4L) !=0 ) {
                if ( (__flagsNul&0x4L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if( (__flagsMod&0x10L) !=0 ) {
                if ( (__flagsNul&0x10L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeIncidencia);
                }
                iIndex++;
            }
            if( (__flagsMod&0x20L) !=0 ) {
                if ( (__flagsNul&0x20L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, fecHorComentarioTs);
                }
                iIndex++;
            }
            if( (__flagsMod&0x40L) !=0 ) {
                if ( (__flagsNul&0x40L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioComentario);
                }
                iIndex++;
            }
            if( (__flagsMod&0x80L) !=0 ) {
                if ( (__flagsNul&0x80L) != 0 ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desComentario);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();

        return true;
    }

    /**
     * Inserts the object in the database, including all the columns.
     *
     * @param _connection The connection to use.
     *
     * @return True if everything went fine.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
        java.sql.PreparedStatement ps = null;

        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if ( (__flagsNul&0x1L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeComentario);
            }
            iIndex++;
            if ( (__flagsNul&0x2L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if ( (__flagsNul&0x4L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if ( (__flagsNul&0x10L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeIncidencia);
            }
            iIndex++;
            if ( (__flagsNul&0x20L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorComentarioTs.getTime()));
            }
            iIndex++;
            if ( (__flagsNul&0x40L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioComentario);
            }
            iIndex++;
            if ( (__flagsNul&0x80L) != 0 ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, desComentario);
            }
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();

        return true;
    }

    /**
     * Updates the object in the dabatase.
     *
     * @param _connection The connection to use.
     *
     * @return True if everything went fine.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     * @throws isf.persistence.GcgcCorruptedRegisterException Bad number of affected rows.
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(172);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        if( (__flagsMod&0x1L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( (__flagsMod&0x2L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( (__flagsMod&0x4L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( (__flagsMod&0x10L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( (__flagsMod&0x20L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_COMENTARIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( (__flagsMod&0x40L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( (__flagsMod&0x80L) !=0 ) {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer(82 + strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_COMENTARIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_INGE_COMENTARIO=? AND OPTIMIST_LOCK=?");

            java.sql.PreparedStatement psUpdate = null;

            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if( (__flagsMod&0x1L) !=0 ) {
                    if ( (__flagsNul&0x1L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeComentario);
                    }
                    iIndex++;
                }
                if( (__flagsMod&0x2L) !=0 ) {
                    if ( (__flagsNul&0x2L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if( (__flagsMod&0x4L) !=0 ) {
                    if ( (__flagsNul&0x4L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if( (__flagsMod&0x10L) !=0 ) {
                    if ( (__flagsNul&0x10L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeIncidencia);
                    }
                    iIndex++;
                }
                if( (__flagsMod&0x20L) !=0 ) {
                    if ( (__flagsNul&0x20L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecHorComentarioTs);
                    }
                    iIndex++;
                }
                if( (__flagsMod&0x40L) !=0 ) {
                    if ( (__flagsNul&0x40L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioComentario);
                    }
                    iIndex++;
                }
                if( (__flagsMod&0x80L) !=0 ) {
                    if ( (__flagsNul&0x80L) != 0 ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, desComentario);
                    }
                    iIndex++;
                }
                if (optimistLock < 99L)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idIngeComentario);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if ( psUpdate.executeUpdate() == 0 ) {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_COMENTARIOS");
                }
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the object in the dabatase.
     *
     * @param _connection The connection to use.
     *
     * @return True if everything went fine.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     * @throws isf.persistence.GcgcCorruptedRegisterException Bad number of affected rows.
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idIngeComentario);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if ( ps.executeUpdate() == 0 ) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_COMENTARIOS");
            }
        } finally {
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Reads from the CENOPE_INGE_COMENTARIOS table if there exists a tuple with the key provided by parameters.
     *
     * @param _connection The connection to use.
     * @param _idIngeComentario The identifier of the comment.
     *
     * @return The instance with the data, or null if there is no such tuple.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static CenopeIngeComentarios read(java.sql.Connection _connection, long _idIngeComentario) throws java.sql.SQLException {
        CenopeIngeComentarios refCenopeIngeComentarios = new CenopeIngeComentarios();

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIngeComentario);
        iIndex++;

        java.sql.ResultSet rs = ps.executeQuery();

        if ( rs.next() ) {
            refCenopeIngeComentarios.loadResultSet(rs);
        } else
            refCenopeIngeComentarios = null;

        ps.close();

        return refCenopeIngeComentarios;
    }

    /**
     * Loads the data of the instance with the data from a ResultSet.
     *
     * @param _rs The ResultSet to be loaded.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
        idIngeComentario = _rs.getLong("ID_INGE_COMENTARIO");
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x1L : __flagsNul&~0x1L);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x2L : __flagsNul&~0x2L);
        if ( _rs.getDate("FEC_HOR_ACT") != null )
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x4L : __flagsNul&~0x4L);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x8L : __flagsNul&~0x8L);
        idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x10L : __flagsNul&~0x10L);
        if ( _rs.getTimestamp("FEC_HOR_COMENTARIO_TS") != null )
            fecHorComentarioTs = _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
        else
            fecHorComentarioTs = null;
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x20L : __flagsNul&~0x20L);
        codUsuarioComentario = _rs.getString("COD_USUARIO_COMENTARIO");
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x40L : __flagsNul&~0x40L);
        desComentario = _rs.getString("DES_COMENTARIO");
        __flagsNul = (byte) (( _rs.wasNull() ) ? __flagsNul|0x80L : __flagsNul&~0x80L);
        resetModifiedFlags();
    }

    /**
     * Searches the tuples in this table, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     * @param _sort The columns to sort.
     *
     * @return The vector with the instances found.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_INGE_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeComentarioses = new Vector();
        while( ls_rs.next() ) {
            CenopeIngeComentarios myCenopeIngeComentarios = new CenopeIngeComentarios();
            myCenopeIngeComentarios.loadResultSet(ls_rs);
            myCenopeIngeComentarioses.addElement(myCenopeIngeComentarios);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIngeComentarioses;
    }

    /**
     * Searches the tuples in this table, given a criteria, returning an iterator.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     * @param _sort The columns to sort.
     *
     * @return The iterator with the data.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_INGE_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeComentarioses = new SQLIterator(ls_rs);
        return itCenopeIngeComentarioses;
    }

    /**
     * Counts the tuples in this table, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     *
     * @return The number of tuples.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static long countByCriteria (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Generic sum by criteria method.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     * @param _columnName The colum to sumatory.
     *
     * @return The sumatory.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    private static double sumByCriteria (java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Generic calculation by criteria method.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     * @param _columnName The colum to calculate.
     * @param _function The function to do.
     *
     * @return The calculation result.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    private static Object functionByCriteria (java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_COMENTARIOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal){
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if(obj_result instanceof java.sql.Timestamp){
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Gets the MAX for the column, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     * @param _columnName The colum to calculate.
     *
     * @return The calculation result.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static Object maxByCriteria (java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return CenopeIngeComentarios.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the MIN for the column, given a criteria.
     *
     * @param _connection The connection to use.
     * @param _where The criteria.
     * @param _columnName The colum to calculate.
     *
     * @return The calculation result.
     *
     * @throws java.sql.SQLException Database exception in case of error.
     */
    public static Object minByCriteria (java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return CenopeIngeComentarios.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates a new id, using the given connection.
     *
     * @param _connection The connection to use.
     *
     * @throws java.sql.SQLException Error retrieving the new id.
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        setIdIngeComentario(SequenceGeneratorManager.getInstance().
                getDefaultGenerator().getSequence(
                "CENOPE_SEQ_INGE_COMENTARIOS",
                this.getClass().getName(),
                _connection)
        );
    }

    /**
     * Generates a new id, letting go to the pool for a connection.
     *
     * @throws java.sql.SQLException Error retrieving the new id.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if ( conn != null ) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Iterator for this object.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws java.sql.SQLException { return ne; }
        public Object next() throws java.sql.SQLException {
            if ( this.hasNext() ) {
                CenopeIngeComentarios myCenopeIngeComentarios = new CenopeIngeComentarios();
                myCenopeIngeComentarios.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIngeComentarios;
            } else
                throw new java.util.NoSuchElementException();
        }
        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

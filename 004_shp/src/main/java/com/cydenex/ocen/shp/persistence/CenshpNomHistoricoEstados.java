package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * <p>Represents a row of CENSHP_NOM_HISTORICO_ESTADOS table.</p>
 */
public class CenshpNomHistoricoEstados
{
    /*====================================
                 CONSTANTS
      ==================================*/

    // INSERT STATEMENT
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENSHP_NOM_HISTORICO_ESTADOS(ID_HISTORICO,COD_NOM,FECHA_CAMBIO,USUARIO,ESTADO_FINAL,FEC_HOR_CREACION,COD_USUARIO_ACT,COMENTARIOS,FEC_HOR_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    // UPDATE STATEMENT IS DYNAMICALLY CREATED

    // DELETE STATEMENT
    private static final String SQL_DELETE =
        "DELETE FROM CENSHP_NOM_HISTORICO_ESTADOS WHERE ID_HISTORICO=? AND OPTIMIST_LOCK=?";

    // SELECT ALL ENTITY BY PRIMARY KEY STATEMENT
    private static final String SQL_READ =
        "SELECT * FROM CENSHP_NOM_HISTORICO_ESTADOS WHERE ID_HISTORICO=?";

    /*====================================
               ATRIBUTES
     ==================================*/

    private long idHistorico;
    private boolean idHistoricoNull = true;
    private boolean idHistoricoModified = false;
    private String codNom;
    private boolean codNomNull = true;
    private boolean codNomModified = false;
    private Date fechaCambio;
    private boolean fechaCambioNull = true;
    private boolean fechaCambioModified = false;
    private long usuario;
    private boolean usuarioNull = true;
    private boolean usuarioModified = false;
    private long estadoFinal;
    private boolean estadoFinalNull = true;
    private boolean estadoFinalModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private String comentarios;
    private boolean comentariosNull = true;
    private boolean comentariosModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    /*====================================
                 METHODS
      ==================================*/

    /**
         *
     * Getter of idHistorico
         *
     * @return long
         *
     */
    public long getIdHistorico() {
        return idHistorico;
    }

    /**
     * Setter of idHistorico
         *
     * @param _idHistorico the new value for idHistorico
     */
    public void setIdHistorico(long _idHistorico) {
        idHistorico = _idHistorico;
        idHistoricoModified = true;
        idHistoricoNull = false;
    }

    /**
         * Sets idHistorico column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullIdHistorico() {
        idHistorico = 0;
        idHistoricoModified = true;
        idHistoricoNull = true;
    }

    /**
    * Sums idHistorico column
    */
    public static double sumIdHistorico(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_HISTORICO");
    }

    /**
         * <p>
         * Returns <b>true</b> if idHistorico holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullIdHistorico}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullIdHistorico() {
        return idHistoricoNull;
    }

    /**
         *
     * Getter of codNom
         *
     * @return String
         *
     */
    public String getCodNom() {
        if (codNom == null) {
            return "";
        } else if (codNom.equals("null")) {
            return "";
        } else {
            return codNom;
        }
    }

    /**
     * Setter of codNom
         *
     * @param _codNom the new value for codNom
     */
    public void setCodNom(String _codNom) {
        codNom = _codNom;
        codNomModified = true;
        codNomNull = (codNom == null);
    }

    /**
         * Sets codNom column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullCodNom() {
        codNom = null;
        codNomModified = true;
        codNomNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if codNom holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullCodNom}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullCodNom() {
        return codNomNull;
    }

    /**
         *
     * Getter of fechaCambio
         *
     * @return Date
         *
     */
    public Date getFechaCambio() {
        return fechaCambio;
    }

    /**
     * Setter of fechaCambio
         *
     * @param _fechaCambio the new value for fechaCambio
     */
    public void setFechaCambio(Date _fechaCambio) {
        fechaCambio = SQLLanguageHelper.simpleDateWithoutTime(_fechaCambio);
        fechaCambioModified = true;
        fechaCambioNull = (fechaCambio == null);
    }

    /**
         *
         * Use this method to set Date values without truncate operations.
     */
    public void setFechaCambioExtended(Date _fechaCambio) {
        fechaCambio = _fechaCambio;
        fechaCambioModified = true;
        fechaCambioNull = (fechaCambio == null);
    }

    /**
         * Sets fechaCambio column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullFechaCambio() {
        fechaCambio = null;
        fechaCambioModified = true;
        fechaCambioNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if fechaCambio holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullFechaCambio}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullFechaCambio() {
        return fechaCambioNull;
    }

    /**
         *
     * Getter of usuario
         *
     * @return long
         *
     */
    public long getUsuario() {
        return usuario;
    }

    /**
     * Setter of usuario
         *
     * @param _usuario the new value for usuario
     */
    public void setUsuario(long _usuario) {
        usuario = _usuario;
        usuarioModified = true;
        usuarioNull = false;
    }

    /**
         * Sets usuario column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullUsuario() {
        usuario = 0;
        usuarioModified = true;
        usuarioNull = true;
    }

    /**
    * Sums usuario column
    */
    public static double sumUsuario(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "USUARIO");
    }

    /**
         * <p>
         * Returns <b>true</b> if usuario holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullUsuario}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullUsuario() {
        return usuarioNull;
    }

    /**
         *
     * Getter of estadoFinal
         *
     * @return long
         *
     */
    public long getEstadoFinal() {
        return estadoFinal;
    }

    /**
     * Setter of estadoFinal
         *
     * @param _estadoFinal the new value for estadoFinal
     */
    public void setEstadoFinal(long _estadoFinal) {
        estadoFinal = _estadoFinal;
        estadoFinalModified = true;
        estadoFinalNull = false;
    }

    /**
         * Sets estadoFinal column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullEstadoFinal() {
        estadoFinal = 0;
        estadoFinalModified = true;
        estadoFinalNull = true;
    }

    /**
    * Sums estadoFinal column
    */
    public static double sumEstadoFinal(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ESTADO_FINAL");
    }

    /**
         * <p>
         * Returns <b>true</b> if estadoFinal holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullEstadoFinal}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullEstadoFinal() {
        return estadoFinalNull;
    }

    /**
         *
     * Getter of fecHorCreacion
         *
     * @return Date
         *
     */
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * Setter of fecHorCreacion
         *
     * @param _fecHorCreacion the new value for fecHorCreacion
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
         *
         * Use this method to set Date values without truncate operations.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
         * Sets fecHorCreacion column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if fecHorCreacion holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullFecHorCreacion}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    /**
         *
     * Getter of optimistLock
         *
     * @return long
         *
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Setter of optimistLock
         *
     * @param _optimistLock the new value for optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
         * Sets optimistLock column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    * Sums optimistLock column
    */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
         * <p>
         * Returns <b>true</b> if optimistLock holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullOptimistLock}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
         *
     * Getter of codUsuarioAct
         *
     * @return String
         *
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Setter of codUsuarioAct
         *
     * @param _codUsuarioAct the new value for codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
         * Sets codUsuarioAct column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if codUsuarioAct holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullCodUsuarioAct}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
         *
     * Getter of comentarios
         *
     * @return String
         *
     */
    public String getComentarios() {
        if (comentarios == null) {
            return "";
        } else if (comentarios.equals("null")) {
            return "";
        } else {
            return comentarios;
        }
    }

    /**
     * Setter of comentarios
         *
     * @param _comentarios the new value for comentarios
     */
    public void setComentarios(String _comentarios) {
        comentarios = _comentarios;
        comentariosModified = true;
        comentariosNull = (comentarios == null);
    }

    /**
         * Sets comentarios column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullComentarios() {
        comentarios = null;
        comentariosModified = true;
        comentariosNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if comentarios holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullComentarios}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullComentarios() {
        return comentariosNull;
    }

    /**
         *
     * Getter of fecHorAct
         *
     * @return Date
         *
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Setter of fecHorAct
         *
     * @param _fecHorAct the new value for fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
         *
         * Use this method to set Date values without truncate operations.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
         * Sets fecHorAct column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if fecHorAct holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullFecHorAct}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
         *
     * Getter of programaAct
         *
     * @return String
         *
     */
    public String getProgramaAct() {
        if (programaAct == null) {
            return "";
        } else if (programaAct.equals("null")) {
            return "";
        } else {
            return programaAct;
        }
    }

    /**
     * Setter of programaAct
         *
     * @param _programaAct the new value for programaAct
     */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
         * Sets programaAct column to null.
         * This method sets this atribute to null value.
         *
     */
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
         * <p>
         * Returns <b>true</b> if programaAct holds a null value,
         * otherwise this method returns <b>false</b>. This value is
         * <b>true</b> if no value was assigned, if {@link #setNullProgramaAct}
         * was called or if the column was null when loaded.
         * </p>
         *
     * @return true if null otherwise false
     *
     */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
        Returns a copy of this object.
        <p>
         Note: Attributes modified flags aren't copied.
        </p>
    */
    public CenshpNomHistoricoEstados copy() {
        CenshpNomHistoricoEstados newObj = new CenshpNomHistoricoEstados();

        if (idHistoricoNull) {
            newObj.setNullIdHistorico();
        } else {
            newObj.setIdHistorico(getIdHistorico());
        }

        if (codNomNull) {
            newObj.setNullCodNom();
        } else {
            newObj.setCodNom(getCodNom());
        }

        if (fechaCambioNull) {
            newObj.setNullFechaCambio();
        } else {
            newObj.setFechaCambioExtended(getFechaCambio());
        }

        if (usuarioNull) {
            newObj.setNullUsuario();
        } else {
            newObj.setUsuario(getUsuario());
        }

        if (estadoFinalNull) {
            newObj.setNullEstadoFinal();
        } else {
            newObj.setEstadoFinal(getEstadoFinal());
        }

        if (fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacionExtended(getFecHorCreacion());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (comentariosNull) {
            newObj.setNullComentarios();
        } else {
            newObj.setComentarios(getComentarios());
        }

        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(getProgramaAct());
        }

        return newObj;
    }

    /**
        Saves the modified columns of the current object into database
        @param _connection Valid connection to use
        @return true if the SQL statement was executed
        successfully; errors are thrown as SQLException
    */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(161);
        StringBuffer strValues = new StringBuffer(33);

        char cFirstTime = ' ';

        if (idHistoricoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_HISTORICO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codNomModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NOM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaCambioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_CAMBIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (usuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (estadoFinalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ESTADO_FINAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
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

        if (comentariosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COMENTARIOS");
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

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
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

        StringBuffer strSentence = new StringBuffer(52 + strColumns.length() +
                strValues.length());
        strSentence.append("INSERT INTO CENSHP_NOM_HISTORICO_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idHistoricoModified) {
                if (idHistoricoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idHistorico);
                }

                iIndex++;
            }

            if (codNomModified) {
                if (codNomNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codNom);
                }

                iIndex++;
            }

            if (fechaCambioModified) {
                if (fechaCambioNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaCambio.getTime()));
                }

                iIndex++;
            }

            if (usuarioModified) {
                if (usuarioNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, usuario);
                }

                iIndex++;
            }

            if (estadoFinalModified) {
                if (estadoFinalNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, estadoFinal);
                }

                iIndex++;
            }

            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                        new Timestamp(fecHorCreacion.getTime()));
                }

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }

                iIndex++;
            }

            if (comentariosModified) {
                if (comentariosNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, comentarios);
                }

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, programaAct);
                }

                iIndex++;
            }

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        return true;
    }

    /**
        Saves all columns of the current object into database
        @param _connection valid connection to use
        @return true if the SQL statement was executed
        successfully; errors are thrown as SQLException
    */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idHistoricoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idHistorico);
            }

            iIndex++;

            if (codNomNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNom);
            }

            iIndex++;

            if (fechaCambioNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaCambio.getTime()));
            }

            iIndex++;

            if (usuarioNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, usuario);
            }

            iIndex++;

            if (estadoFinalNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, estadoFinal);
            }

            iIndex++;

            if (fecHorCreacionNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }

            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }

            iIndex++;

            if (comentariosNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, comentarios);
            }

            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }

            iIndex++;

            if (programaActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            }

            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        return true;
    }

    /**
        Update current object to database
        @param _connection valid connection to use
        @return true; a failed update throws an exception
    */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(183);

        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idHistoricoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_HISTORICO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codNomModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_NOM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaCambioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_CAMBIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (usuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (estadoFinalModified) {
            strSet.append(cFirstTime);
            strSet.append("ESTADO_FINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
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

        if (comentariosModified) {
            strSet.append(cFirstTime);
            strSet.append("COMENTARIOS");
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

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(81 + strSet.length());
            strSentence.append("UPDATE CENSHP_NOM_HISTORICO_ESTADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_HISTORICO=? AND OPTIMIST_LOCK=?");

            PreparedStatement ps = null;
            int iIndex = 1;

            try {
                ps = _connection.prepareStatement(strSentence.toString());

                if (idHistoricoModified) {
                    if (idHistoricoNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idHistorico);
                    }

                    iIndex++;
                }

                if (codNomModified) {
                    if (codNomNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codNom);
                    }

                    iIndex++;
                }

                if (fechaCambioModified) {
                    if (fechaCambioNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex,
                            new Timestamp(fechaCambio.getTime()));
                    }

                    iIndex++;
                }

                if (usuarioModified) {
                    if (usuarioNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, usuario);
                    }

                    iIndex++;
                }

                if (estadoFinalModified) {
                    if (estadoFinalNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, estadoFinal);
                    }

                    iIndex++;
                }

                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex,
                            new Timestamp(fecHorCreacion.getTime()));
                    }

                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codUsuarioAct);
                    }

                    iIndex++;
                }

                if (comentariosModified) {
                    if (comentariosNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, comentarios);
                    }

                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                if (programaActModified) {
                    if (programaActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, programaAct);
                    }

                    iIndex++;
                }

                // The lock counter wraps back to 1 after 99
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                }

                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                ps.setLong(iIndex, idHistorico);
                iIndex++;
                ps.setLong(iIndex, optimistLock);

                if (ps.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_HISTORICO_ESTADOS");
                }
            }
            finally {
                if (ps != null) {
                    ps.close();
                }
            }

            setOptimistLock(lNextOptimistLock);
        }

        return true;
    }

    /**
        Delete current object from database.
        <p>
         Must have assigned all primary keys.
        </p>
        @param _connection valid connection to use
        @return true; a failed delete throws an exception
    */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idHistorico);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_HISTORICO_ESTADOS");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }

        return true;
    }

    /**
        Reads data fromdatabase into a new
        <code>CenshpNomHistoricoEstados</code> object.
        @param _connection valid connection to use
        @return the loaded <code>CenshpNomHistoricoEstados</code>
        <p>
         Note: returns null if no record was
         found.
        </p>
    */
    public static CenshpNomHistoricoEstados read(Connection _connection,
        long _idHistorico) throws SQLException {
        CenshpNomHistoricoEstados refCenshpNomHistoricoEstados = new CenshpNomHistoricoEstados();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idHistorico);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenshpNomHistoricoEstados.loadResultSet(rs);
        } else {
            refCenshpNomHistoricoEstados = null;
        }

        ps.close();

        return refCenshpNomHistoricoEstados;
    }

    /**
        Loads data from a <code>ResultSet</code>
        object.
        <p>
         The <code>ResultSet.next()</code> method
         must have invoked outside this method.
        </p>
        <p>
         Note: If the <code>ResultSet</code>
         doesn't have some column, this method will
         throw an <code>SQLException</code>
        </p>
    */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idHistorico = _rs.getLong("ID_HISTORICO");
        idHistoricoNull = _rs.wasNull();
        codNom = _rs.getString("COD_NOM");
        codNomNull = _rs.wasNull();

        if (_rs.getTimestamp("FECHA_CAMBIO") != null) {
            fechaCambio = new Date(_rs.getTimestamp("FECHA_CAMBIO").getTime());
        } else {
            fechaCambio = null;
        }

        fechaCambioNull = _rs.wasNull();
        usuario = _rs.getLong("USUARIO");
        usuarioNull = _rs.wasNull();
        estadoFinal = _rs.getLong("ESTADO_FINAL");
        estadoFinalNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            fecHorCreacion = null;
        }

        fecHorCreacionNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        comentarios = _rs.getString("COMENTARIOS");
        comentariosNull = _rs.wasNull();

        if (_rs.getTimestamp("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }

        fecHorActNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
    }

    /**
        Search <code>CenshpNomHistoricoEstados</code>
        objects
        @param _connection valid connection to use
        @param _where criteria for. Don't include WHERE clause, only the
        condition.
        <p>
         Don't use object names, like "catUsuarios.idUsuario=1",
         only the database column names, like "ID_USUARIO=1."
         </p>
        @param _sort SQL sentence for optional "ORDER BY"
        clause. Don't include ORDER BY, only the column names
        @return a <code>Vector</code> of <code>CenshpNomHistoricoEstados</code>
        objects, or a zero size <code>Vector</code>
        if no rows were found.
    */
    public static Vector search(Connection _connection, String _where,
        String _sort) throws SQLException {
        String query = "SELECT * FROM CENSHP_NOM_HISTORICO_ESTADOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpNomHistoricoEstadoses = new Vector();

        while (ls_rs.next()) {
            CenshpNomHistoricoEstados myCenshpNomHistoricoEstados = new CenshpNomHistoricoEstados();
            myCenshpNomHistoricoEstados.loadResultSet(ls_rs);
            myCenshpNomHistoricoEstadoses.addElement(myCenshpNomHistoricoEstados);
        }

        ls_rs.close();
        myStatement.close();

        return myCenshpNomHistoricoEstadoses;
    }

    /**
    * Count records by criteria.
    *
    * @param _connection valid connection to use
    * @param _where criteria for. Don't include WHERE clause, only the
    condition.
    * @return long number of records returned by criteria
    */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT " +
            "FROM CENSHP_NOM_HISTORICO_ESTADOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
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
    * Sums a column by criteria. Returns 0 if there are no records.
    *
    * @param _connection valid connection to use
    * @param _where criteria for. Don't include WHERE clause, only the
    condition.
    * @return double sumatorial value from a column by criteria.
    */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY " +
            "FROM CENSHP_NOM_HISTORICO_ESTADOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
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
    * Applies a function to a column by criteria. Returns null if there are no records.
    *
    * @param _connection valid connection to use
    * @param _where criteria for. Don't include WHERE clause, only the
    condition.
    * @param _columnName name of the column to apply function
    * @param _function SQL function to apply, MAX or MIN.
    * @return Object value from the column by criteria.<br><b>Note:<br></b>The method casts BigDecimal values to Double.<br>The method casts Timestamp to Date.
    */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENSHP_NOM_HISTORICO_ESTADOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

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
    * Gets a max value from a column by criteria. Returns null if there are no records.
    *
    * @param _connection valid connection to use
    * @param _where criteria for. Don't include WHERE clause, only the
    condition.
    * @param _columnName name of the column to apply function
    * @return Object maximum value from the column by criteria.<br><b>Note:<br></b>The method casts BigDecimal values to Double.<br>The method casts Timestamp to Date.
    */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
    * Gets a minimum value from a column by criteria. Returns null if there are no records.
    *
    * @param _connection valid connection to use
    * @param _where criteria for. Don't include WHERE clause, only the
    condition.
    * @param _columnName name of the column to apply function
    * @return Object minimum value from the column by criteria.<br><b>Note:<br></b>The method casts BigDecimal values to Double.<br>The method casts Timestamp to Date.
    */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
    * Assigns idHistorico from the next value of the database sequence.
    */
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs = null;
        java.sql.Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery(
                    "SELECT CENSHP_SEQ_NOM_HISTORICO_ESTAD.NEXTVAL FROM DUAL");

            if (rs.next()) {
                setIdHistorico(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
    * Assigns a new idHistorico using a pooled connection.
    */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
}

/*
 * Maps one row of the CENOPE_SUIN_INCIDENCIAS table to a Java object and moves it to and from the
 * database through JDBC statements built as SQL text. Every column is held as a value plus two
 * flags: one says the column is SQL null, the other says it has been set since the object was
 * created. Setters and setNull methods raise the second flag, and insert and update write only the
 * columns that carry it, always adding OPTIMIST_LOCK. Rows come in through read, search or
 * loadResultSet. update and delete first count the row by key and held OPTIMIST_LOCK, then repeat
 * that match in their own WHERE clause, throwing GcgcCorruptedRegisterException when it fails.
 * Static count, sum, max and min helpers run aggregates with a WHERE condition the caller supplies
 * as text.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every column
 * flagged null and unmodified. An insert made at that point would send just OPTIMIST_LOCK, because
 * that is the only column insert adds without a raised Modified flag.
 */
public class CenopeSuinIncidencias {
    /**
     * Primary key. read selects by it, and update and delete build both their lock pre-check and
     * their final WHERE clause from the value held here at call time. It must therefore be filled
     * by newId, setIdSuinIncidencias or loadResultSet before any of them runs.
     */
    private long idSuinIncidencias;

    /**
     * Pattern shared by every column: the Null flag starts true, each setter clears it, and each
     * setNull method and loadResultSet (through wasNull) can set it. insert and update write the
     * SQL keyword null whenever it is true, ignoring whatever the value field holds.
     */
    private boolean idSuinIncidenciasNull = true;

    /**
     * Pattern shared by every column: the Modified flag starts false and is raised by the column's
     * setter or setNull method. insert and update include a column only when this flag is up. No
     * method here lowers it, so after a successful insert or update the same columns are sent
     * again on the next call.
     */
    private boolean idSuinIncidenciasModified = false;

    private String codUsuarioAct;

    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;

    /**
     * A java.sql.Date, unlike the Timestamp columns. insert and update format it with
     * simpleDateToFullString and wrap the text in TO_DATE with a mask down to seconds.
     */
    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    /**
     * Row version for optimistic locking. insert forces it to 1, and update raises it by one,
     * wrapping 99 to 0. update and delete only touch the row whose OPTIMIST_LOCK still equals the
     * value held here when they are called.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private String codNodoAsociado;

    private boolean codNodoAsociadoNull = true;

    private boolean codNodoAsociadoModified = false;

    private String codSuinUsu;

    private boolean codSuinUsuNull = true;

    private boolean codSuinUsuModified = false;

    private long idSuinEstado;

    private boolean idSuinEstadoNull = true;

    private boolean idSuinEstadoModified = false;

    /**
     * Like the other Timestamp columns, it keeps the time of day. The setter stores the caller's
     * reference as given, and insert and update send it through simpleDateToFullString inside
     * TO_DATE with the YYYY-MM-DD HH24:MI:SS mask.
     */
    private Timestamp fecHorIniTs;

    private boolean fecHorIniTsNull = true;

    private boolean fecHorIniTsModified = false;

    private Timestamp fecHorFinTs;

    private boolean fecHorFinTsNull = true;

    private boolean fecHorFinTsModified = false;

    private String codUsuario;

    private boolean codUsuarioNull = true;

    private boolean codUsuarioModified = false;

    private long idToller;

    private boolean idTollerNull = true;

    private boolean idTollerModified = false;

    private String codMotivo;

    private boolean codMotivoNull = true;

    private boolean codMotivoModified = false;

    /**
     * Written into the SQL by plain string concatenation of the double, so 2.5 appears as 2.5. A
     * null column holds 0.0 here and is written as null only because of its Null flag.
     */
    private double numValor;

    private boolean numValorNull = true;

    private boolean numValorModified = false;

    private String desComentario;

    private boolean desComentarioNull = true;

    private boolean desComentarioModified = false;

    /**
     * Kept as a Java boolean but written as a number: insert and update emit 1 for true and 0 for
     * false, and loadResultSet reads it back with getBoolean.
     */
    private boolean indFacturacion;

    private boolean indFacturacionNull = true;

    private boolean indFacturacionModified = false;

    private Timestamp fecHorSolicitudTs;

    private boolean fecHorSolicitudTsNull = true;

    private boolean fecHorSolicitudTsModified = false;

    private long idProdValidacion;

    private boolean idProdValidacionNull = true;

    private boolean idProdValidacionModified = false;

    public long getIdSuinIncidencias() {
        return idSuinIncidencias;
    }

    /**
     * Raises the key's Modified flag, so insert puts ID_SUIN_INCIDENCIAS in its column list and
     * update puts it in the SET list. update's WHERE clause also uses the current field, so
     * changing the key on a loaded object makes update look for the row holding the new key.
     */
    public void setIdSuinIncidencias(long newIdSuinIncidencias) {
        this.idSuinIncidencias = newIdSuinIncidencias;
        this.idSuinIncidenciasModified = true;
        this.idSuinIncidenciasNull = false;
    }

    /**
     * A long cannot hold null, so the field drops to 0. Callers must use isNullIdSuinIncidencias
     * rather than compare getIdSuinIncidencias with 0.
     */
    public void setNullIdSuinIncidencias() {
        this.idSuinIncidencias = 0L;
        this.idSuinIncidenciasModified = true;
        this.idSuinIncidenciasNull = true;
    }

    /**
     * Thin wrapper over sumByCriteria for this column. condicionAdicional is placed after WHERE
     * exactly as written, and a null or blank condition sums across the whole table.
     */
    public static double sumIdSuinIncidencias(Connection con,
            String condicionAdicional) throws SQLException {
        return sumByCriteria(con, condicionAdicional, "ID_SUIN_INCIDENCIAS");
    }

    public boolean isNullIdSuinIncidencias() {
        return idSuinIncidenciasNull;
    }

    /**
     * Returns an empty string both for a Java null and for the literal text "null", so the result
     * cannot tell an absent value from an empty one; isNullCodUsuarioAct reports the flag instead.
     * The other String getters below follow the same rule.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.compareTo("null") == 0) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Clears the Null flag whatever the argument is; only setNullCodUsuarioAct makes insert and
     * update emit the SQL keyword null for this column. The other String setters work the same
     * way.
     */
    public void setCodUsuarioAct(String newCodUsuarioAct) {
        this.codUsuarioAct = newCodUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = false;
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it,
     * whereas setFecHorActExtended stores it untouched. Both mark the column modified and not
     * null.
     */
    public void setFecHorAct(Date newFecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(newFecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    /**
     * copy uses this form, so the duplicate receives exactly the value held by the original rather
     * than one run through simpleDateWithoutTime again.
     */
    public void setFecHorActExtended(Date newFecHorAct) {
        this.fecHorAct = newFecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * The value held before update or delete must equal the row's OPTIMIST_LOCK or those calls
     * throw. Setting it by hand matters mainly when rebuilding an object from data read elsewhere,
     * since insert overwrites it with 1 in any case.
     */
    public void setOptimistLock(long newOptimistLock) {
        this.optimistLock = newOptimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * If the flag is still null when update runs, update writes OPTIMIST_LOCK=null instead of
     * incrementing. insert clears the flag again because it calls setOptimistLock(1).
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sums the version counters of the matching rows through sumByCriteria. Counters written by
     * insert and update lie between 0 and 99.
     */
    public static double sumOptimistLock(Connection con,
            String condicionAdicional) throws SQLException {
        return sumByCriteria(con, condicionAdicional, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public String getCodNodoAsociado() {
        if (codNodoAsociado == null) {
            return "";
        } else if (codNodoAsociado.compareTo("null") == 0) {
            return "";
        } else {
            return codNodoAsociado;
        }
    }

    public void setCodNodoAsociado(String newCodNodoAsociado) {
        this.codNodoAsociado = newCodNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = null;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }

    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    public String getCodSuinUsu() {
        if (codSuinUsu == null) {
            return "";
        } else if (codSuinUsu.compareTo("null") == 0) {
            return "";
        } else {
            return codSuinUsu;
        }
    }

    public void setCodSuinUsu(String newCodSuinUsu) {
        this.codSuinUsu = newCodSuinUsu;
        this.codSuinUsuModified = true;
        this.codSuinUsuNull = false;
    }

    public void setNullCodSuinUsu() {
        this.codSuinUsu = null;
        this.codSuinUsuModified = true;
        this.codSuinUsuNull = true;
    }

    public boolean isNullCodSuinUsu() {
        return codSuinUsuNull;
    }

    public long getIdSuinEstado() {
        return idSuinEstado;
    }

    /**
     * Numeric columns such as this one are written into the SQL unquoted; for example, 12 becomes
     * ID_SUIN_ESTADO=12 in update.
     */
    public void setIdSuinEstado(long newIdSuinEstado) {
        this.idSuinEstado = newIdSuinEstado;
        this.idSuinEstadoModified = true;
        this.idSuinEstadoNull = false;
    }

    public void setNullIdSuinEstado() {
        this.idSuinEstado = 0L;
        this.idSuinEstadoModified = true;
        this.idSuinEstadoNull = true;
    }

    public static double sumIdSuinEstado(Connection con,
            String condicionAdicional) throws SQLException {
        return sumByCriteria(con, condicionAdicional, "ID_SUIN_ESTADO");
    }

    public boolean isNullIdSuinEstado() {
        return idSuinEstadoNull;
    }

    /**
     * Returns the stored Timestamp object itself. Changing it through setTime alters this instance
     * without raising fecHorIniTsModified, so update does not send that change.
     */
    public Timestamp getFecHorIniTs() {
        return fecHorIniTs;
    }

    /**
     * Stores the caller's reference with no time stripping, unlike setFecHorAct. Later changes the
     * caller makes to that Timestamp show up here too.
     */
    public void setFecHorIniTs(Timestamp newFecHorIniTs) {
        this.fecHorIniTs = newFecHorIniTs;
        this.fecHorIniTsModified = true;
        this.fecHorIniTsNull = false;
    }

    public void setNullFecHorIniTs() {
        this.fecHorIniTs = null;
        this.fecHorIniTsModified = true;
        this.fecHorIniTsNull = true;
    }

    public boolean isNullFecHorIniTs() {
        return fecHorIniTsNull;
    }

    public Timestamp getFecHorFinTs() {
        return fecHorFinTs;
    }

    public void setFecHorFinTs(Timestamp newFecHorFinTs) {
        this.fecHorFinTs = newFecHorFinTs;
        this.fecHorFinTsModified = true;
        this.fecHorFinTsNull = false;
    }

    public void setNullFecHorFinTs() {
        this.fecHorFinTs = null;
        this.fecHorFinTsModified = true;
        this.fecHorFinTsNull = true;
    }

    public boolean isNullFecHorFinTs() {
        return fecHorFinTsNull;
    }

    public String getCodUsuario() {
        if (codUsuario == null) {
            return "";
        } else if (codUsuario.compareTo("null") == 0) {
            return "";
        } else {
            return codUsuario;
        }
    }

    public void setCodUsuario(String newCodUsuario) {
        this.codUsuario = newCodUsuario;
        this.codUsuarioModified = true;
        this.codUsuarioNull = false;
    }

    public void setNullCodUsuario() {
        this.codUsuario = null;
        this.codUsuarioModified = true;
        this.codUsuarioNull = true;
    }

    public boolean isNullCodUsuario() {
        return codUsuarioNull;
    }

    public long getIdToller() {
        return idToller;
    }

    public void setIdToller(long newIdToller) {
        this.idToller = newIdToller;
        this.idTollerModified = true;
        this.idTollerNull = false;
    }

    public void setNullIdToller() {
        this.idToller = 0L;
        this.idTollerModified = true;
        this.idTollerNull = true;
    }

    public static double sumIdToller(Connection con,
            String condicionAdicional) throws SQLException {
        return sumByCriteria(con, condicionAdicional, "ID_TOLLER");
    }

    public boolean isNullIdToller() {
        return idTollerNull;
    }

    public String getCodMotivo() {
        if (codMotivo == null) {
            return "";
        } else if (codMotivo.compareTo("null") == 0) {
            return "";
        } else {
            return codMotivo;
        }
    }

    public void setCodMotivo(String newCodMotivo) {
        this.codMotivo = newCodMotivo;
        this.codMotivoModified = true;
        this.codMotivoNull = false;
    }

    public void setNullCodMotivo() {
        this.codMotivo = null;
        this.codMotivoModified = true;
        this.codMotivoNull = true;
    }

    public boolean isNullCodMotivo() {
        return codMotivoNull;
    }

    /**
     * Returns 0.0 for a null column too, since both setNullNumValor and loadResultSet leave 0.0 in
     * the field (JDBC getDouble yields 0 for SQL null). isNullNumValor tells the two cases apart.
     */
    public double getNumValor() {
        return numValor;
    }

    public void setNumValor(double newNumValor) {
        this.numValor = newNumValor;
        this.numValorModified = true;
        this.numValorNull = false;
    }

    public void setNullNumValor() {
        this.numValor = 0.0;
        this.numValorModified = true;
        this.numValorNull = true;
    }

    /**
     * Adds up NUM_VALOR across the matching rows. SQL SUM skips rows where the column is null, and
     * when nothing matches the result also comes back as 0.0.
     */
    public static double sumNumValor(Connection con, String condicionAdicional)
            throws SQLException {
        return sumByCriteria(con, condicionAdicional, "NUM_VALOR");
    }

    public boolean isNullNumValor() {
        return numValorNull;
    }

    public String getDesComentario() {
        if (desComentario == null) {
            return "";
        } else if (desComentario.compareTo("null") == 0) {
            return "";
        } else {
            return desComentario;
        }
    }

    public void setDesComentario(String newDesComentario) {
        this.desComentario = newDesComentario;
        this.desComentarioModified = true;
        this.desComentarioNull = false;
    }

    public void setNullDesComentario() {
        this.desComentario = null;
        this.desComentarioModified = true;
        this.desComentarioNull = true;
    }

    public boolean isNullDesComentario() {
        return desComentarioNull;
    }

    /**
     * Returns false both for a stored 0 and for a null column; isNullIndFacturacion distinguishes
     * them.
     */
    public boolean getIndFacturacion() {
        return indFacturacion;
    }

    public void setIndFacturacion(boolean newIndFacturacion) {
        this.indFacturacion = newIndFacturacion;
        this.indFacturacionModified = true;
        this.indFacturacionNull = false;
    }

    public void setNullIndFacturacion() {
        this.indFacturacion = false;
        this.indFacturacionModified = true;
        this.indFacturacionNull = true;
    }

    /**
     * This class writes the indicator as 1 or 0, so for rows it wrote the sum is the number of
     * matching rows whose indicator is true. For rows holding 1, 0 and 1 the result is 2.0.
     */
    public static double sumIndFacturacion(Connection con,
            String condicionAdicional) throws SQLException {
        return sumByCriteria(con, condicionAdicional, "IND_FACTURACION");
    }

    public boolean isNullIndFacturacion() {
        return indFacturacionNull;
    }

    public Timestamp getFecHorSolicitudTs() {
        return fecHorSolicitudTs;
    }

    public void setFecHorSolicitudTs(Timestamp newFecHorSolicitudTs) {
        this.fecHorSolicitudTs = newFecHorSolicitudTs;
        this.fecHorSolicitudTsModified = true;
        this.fecHorSolicitudTsNull = false;
    }

    public void setNullFecHorSolicitudTs() {
        this.fecHorSolicitudTs = null;
        this.fecHorSolicitudTsModified = true;
        this.fecHorSolicitudTsNull = true;
    }

    public boolean isNullFecHorSolicitudTs() {
        return fecHorSolicitudTsNull;
    }

    public long getIdProdValidacion() {
        return idProdValidacion;
    }

    public void setIdProdValidacion(long newIdProdValidacion) {
        this.idProdValidacion = newIdProdValidacion;
        this.idProdValidacionModified = true;
        this.idProdValidacionNull = false;
    }

    public void setNullIdProdValidacion() {
        this.idProdValidacion = 0L;
        this.idProdValidacionModified = true;
        this.idProdValidacionNull = true;
    }

    public static double sumIdProdValidacion(Connection con,
            String condicionAdicional) throws SQLException {
        return sumByCriteria(con, condicionAdicional, "ID_PROD_VALIDACION");
    }

    public boolean isNullIdProdValidacion() {
        return idProdValidacionNull;
    }

    /**
     * Builds a new instance through the public setters, so every column of the copy is flagged
     * modified whether or not it is null, and inserting the copy sends every column, nulls
     * included. String columns go through their getters, which turn the literal text "null" into
     * an empty string. Date and Timestamp references are passed on, so copy and original share
     * those objects.
     */
    public CenopeSuinIncidencias copy() {
        CenopeSuinIncidencias cenopeSuinIncidencias = new CenopeSuinIncidencias();
        if (idSuinIncidenciasNull) {
            cenopeSuinIncidencias.setNullIdSuinIncidencias();
        } else {
            cenopeSuinIncidencias.setIdSuinIncidencias(getIdSuinIncidencias());
        }
        if (codUsuarioActNull) {
            cenopeSuinIncidencias.setNullCodUsuarioAct();
        } else {
            cenopeSuinIncidencias.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            cenopeSuinIncidencias.setNullFecHorAct();
        } else {
            // Uses the extended setter so the Date reference reaches the copy untouched rather
            // than passing through simpleDateWithoutTime again.
            cenopeSuinIncidencias.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            cenopeSuinIncidencias.setNullOptimistLock();
        } else {
            cenopeSuinIncidencias.setOptimistLock(getOptimistLock());
        }
        if (codNodoAsociadoNull) {
            cenopeSuinIncidencias.setNullCodNodoAsociado();
        } else {
            cenopeSuinIncidencias.setCodNodoAsociado(getCodNodoAsociado());
        }
        if (codSuinUsuNull) {
            cenopeSuinIncidencias.setNullCodSuinUsu();
        } else {
            cenopeSuinIncidencias.setCodSuinUsu(getCodSuinUsu());
        }
        if (idSuinEstadoNull) {
            cenopeSuinIncidencias.setNullIdSuinEstado();
        } else {
            cenopeSuinIncidencias.setIdSuinEstado(getIdSuinEstado());
        }
        if (fecHorIniTsNull) {
            cenopeSuinIncidencias.setNullFecHorIniTs();
        } else {
            cenopeSuinIncidencias.setFecHorIniTs(getFecHorIniTs());
        }
        if (fecHorFinTsNull) {
            cenopeSuinIncidencias.setNullFecHorFinTs();
        } else {
            cenopeSuinIncidencias.setFecHorFinTs(getFecHorFinTs());
        }
        if (codUsuarioNull) {
            cenopeSuinIncidencias.setNullCodUsuario();
        } else {
            cenopeSuinIncidencias.setCodUsuario(getCodUsuario());
        }
        if (idTollerNull) {
            cenopeSuinIncidencias.setNullIdToller();
        } else {
            cenopeSuinIncidencias.setIdToller(getIdToller());
        }
        if (codMotivoNull) {
            cenopeSuinIncidencias.setNullCodMotivo();
        } else {
            cenopeSuinIncidencias.setCodMotivo(getCodMotivo());
        }
        if (numValorNull) {
            cenopeSuinIncidencias.setNullNumValor();
        } else {
            cenopeSuinIncidencias.setNumValor(getNumValor());
        }
        if (desComentarioNull) {
            cenopeSuinIncidencias.setNullDesComentario();
        } else {
            cenopeSuinIncidencias.setDesComentario(getDesComentario());
        }
        if (indFacturacionNull) {
            cenopeSuinIncidencias.setNullIndFacturacion();
        } else {
            cenopeSuinIncidencias.setIndFacturacion(getIndFacturacion());
        }
        if (fecHorSolicitudTsNull) {
            cenopeSuinIncidencias.setNullFecHorSolicitudTs();
        } else {
            cenopeSuinIncidencias.setFecHorSolicitudTs(getFecHorSolicitudTs());
        }
        if (idProdValidacionNull) {
            cenopeSuinIncidencias.setNullIdProdValidacion();
        } else {
            cenopeSuinIncidencias.setIdProdValidacion(getIdProdValidacion());
        }
        return cenopeSuinIncidencias;
    }

    /**
     * Builds parallel column and value lists from the modified columns in a fixed order, always
     * adds OPTIMIST_LOCK set to 1, and runs one INSERT. Returns true once the statement has run.
     */
    public boolean insert(Connection con) throws SQLException {
        String nombreCampos = new String();
        String valorCampos = new String();
        // primero stays true until the first column is appended. It decides whether the next name
        // and value need a leading comma, which keeps nombreCampos and valorCampos in the same
        // order and length.
        boolean primero = true;

        // The key is sent only when it has been set. Call newId or setIdSuinIncidencias first;
        // otherwise the INSERT leaves ID_SUIN_INCIDENCIAS out of its column list.
        if (idSuinIncidenciasModified) {
            if (primero) {
                nombreCampos += "ID_SUIN_INCIDENCIAS";
                if (idSuinIncidenciasNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += idSuinIncidencias;
                }
            } else {
                nombreCampos += ",ID_SUIN_INCIDENCIAS";
                if (idSuinIncidenciasNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += "," + idSuinIncidencias;
                }
            }
            primero = false;
        }

        if (codUsuarioActModified) {
            if (primero) {
                nombreCampos += "COD_USUARIO_ACT";
                if (codUsuarioActNull) {
                    valorCampos += "null";
                } else {
                    // Text values are wrapped in single quotes after SQLLanguageHelper.escapeQuote
                    // has processed them. Any column after the first gets a leading comma in both
                    // lists.
                    valorCampos += "'"
                            + SQLLanguageHelper.escapeQuote(codUsuarioAct)
                            + "'";
                }
            } else {
                nombreCampos += ",COD_USUARIO_ACT";
                if (codUsuarioActNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",'"
                            + SQLLanguageHelper.escapeQuote(codUsuarioAct)
                            + "'";
                }
            }
            primero = false;
        }

        if (fecHorActModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_ACT";
                if (fecHorActNull) {
                    valorCampos += "null";
                } else {
                    // Dates go in as text wrapped in TO_DATE, so the string from
                    // simpleDateToFullString has to fit the YYYY-MM-DD HH24:MI:SS mask for the
                    // database to accept it.
                    valorCampos += "TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorAct)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_ACT";
                if (fecHorActNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorAct)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        // Forces the version to 1 on every insert, whatever the caller set, and flags it modified.
        // Once the insert succeeds, the object's lock matches the new row, so update can follow
        // without a fresh read.
        setOptimistLock(1);
        
        // OPTIMIST_LOCK is appended with no Modified check. From here on the column list is never
        // empty, so insert always goes on to run the INSERT statement.
        if (primero) {
            primero = false;
            nombreCampos += "OPTIMIST_LOCK";
            if (optimistLockNull) {
                valorCampos += "null";
            } else {
                valorCampos += optimistLock;
            }
        } else {
            nombreCampos += ",OPTIMIST_LOCK";
            if (optimistLockNull) {
                valorCampos += ",null";
            } else {
                valorCampos += "," + optimistLock;
            }
        }

        if (codNodoAsociadoModified) {
            if (primero) {
                nombreCampos += "COD_NODO_ASOCIADO";
                if (codNodoAsociadoNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "'"
                            + SQLLanguageHelper.escapeQuote(codNodoAsociado)
                            + "'";
                }
            } else {
                nombreCampos += ",COD_NODO_ASOCIADO";
                if (codNodoAsociadoNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",'"
                            + SQLLanguageHelper.escapeQuote(codNodoAsociado)
                            + "'";
                }
            }
            primero = false;
        }

        if (codSuinUsuModified) {
            if (primero) {
                nombreCampos += "COD_SUIN_USU";
                if (codSuinUsuNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "'"
                            + SQLLanguageHelper.escapeQuote(codSuinUsu) + "'";
                }
            } else {
                nombreCampos += ",COD_SUIN_USU";
                if (codSuinUsuNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",'"
                            + SQLLanguageHelper.escapeQuote(codSuinUsu) + "'";
                }
            }
            primero = false;
        }

        if (idSuinEstadoModified) {
            if (primero) {
                nombreCampos += "ID_SUIN_ESTADO";
                if (idSuinEstadoNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += idSuinEstado;
                }
            } else {
                nombreCampos += ",ID_SUIN_ESTADO";
                if (idSuinEstadoNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += "," + idSuinEstado;
                }
            }
            primero = false;
        }

        if (fecHorIniTsModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_INI_TS";
                if (fecHorIniTsNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorIniTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_INI_TS";
                if (fecHorIniTsNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorIniTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        if (fecHorFinTsModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_FIN_TS";
                if (fecHorFinTsNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorFinTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_FIN_TS";
                if (fecHorFinTsNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorFinTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        if (codUsuarioModified) {
            if (primero) {
                nombreCampos += "COD_USUARIO";
                if (codUsuarioNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "'"
                            + SQLLanguageHelper.escapeQuote(codUsuario) + "'";
                }
            } else {
                nombreCampos += ",COD_USUARIO";
                if (codUsuarioNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",'"
                            + SQLLanguageHelper.escapeQuote(codUsuario) + "'";
                }
            }
            primero = false;
        }

        if (idTollerModified) {
            if (primero) {
                nombreCampos += "ID_TOLLER";
                if (idTollerNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += idToller;
                }
            } else {
                nombreCampos += ",ID_TOLLER";
                if (idTollerNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += "," + idToller;
                }
            }
            primero = false;
        }

        if (codMotivoModified) {
            if (primero) {
                nombreCampos += "COD_MOTIVO";
                if (codMotivoNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "'"
                            + SQLLanguageHelper.escapeQuote(codMotivo) + "'";
                }
            } else {
                nombreCampos += ",COD_MOTIVO";
                if (codMotivoNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",'"
                            + SQLLanguageHelper.escapeQuote(codMotivo) + "'";
                }
            }
            primero = false;
        }

        if (numValorModified) {
            if (primero) {
                nombreCampos += "NUM_VALOR";
                if (numValorNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += numValor;
                }
            } else {
                nombreCampos += ",NUM_VALOR";
                if (numValorNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += "," + numValor;
                }
            }
            primero = false;
        }

        if (desComentarioModified) {
            if (primero) {
                nombreCampos += "DES_COMENTARIO";
                if (desComentarioNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "'"
                            + SQLLanguageHelper.escapeQuote(desComentario)
                            + "'";
                }
            } else {
                nombreCampos += ",DES_COMENTARIO";
                if (desComentarioNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",'"
                            + SQLLanguageHelper.escapeQuote(desComentario)
                            + "'";
                }
            }
            primero = false;
        }

        if (indFacturacionModified) {
            if (primero) {
                nombreCampos += "IND_FACTURACION";
                if (indFacturacionNull) {
                    valorCampos += "null";
                } else if (indFacturacion) {
                    valorCampos += "1";
                } else {
                    valorCampos += "0";
                }
            } else {
                nombreCampos += ",IND_FACTURACION";
                if (indFacturacionNull) {
                    valorCampos += ",null";
                } else if (indFacturacion) {
                    valorCampos += ",1";
                } else {
                    valorCampos += ",0";
                }
            }
            primero = false;
        }

        if (fecHorSolicitudTsModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_SOLICITUD_TS";
                if (fecHorSolicitudTsNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += "TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorSolicitudTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_SOLICITUD_TS";
                if (fecHorSolicitudTsNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += ",TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorSolicitudTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        if (idProdValidacionModified) {
            if (primero) {
                nombreCampos += "ID_PROD_VALIDACION";
                if (idProdValidacionNull) {
                    valorCampos += "null";
                } else {
                    valorCampos += idProdValidacion;
                }
            } else {
                nombreCampos += ",ID_PROD_VALIDACION";
                if (idProdValidacionNull) {
                    valorCampos += ",null";
                } else {
                    valorCampos += "," + idProdValidacion;
                }
            }
            primero = false;
        }

        if (primero) {
            return false;
        } else {
            Statement st = null;
            try {
                st = con.createStatement();
                // Example: with id 5 set by newId and idSuinEstado set to 2, and nothing else
                // modified, the statement is INSERT INTO CENOPE_SUIN_INCIDENCIAS
                // (ID_SUIN_INCIDENCIAS,OPTIMIST_LOCK,ID_SUIN_ESTADO) VALUES (5,1,2).
                String expresionSQL = "INSERT INTO CENOPE_SUIN_INCIDENCIAS ("
                        + nombreCampos + ")" + " VALUES (" + valorCampos + ")";
                st.executeUpdate(expresionSQL);
                st.close();
            } catch (SQLException ex) {
                // On a database error the statement is closed and the original SQLException is
                // rethrown to the caller.
                if (st != null) {
                    st.close();
                }
                throw ex;
            }
        }
        return true;
    }

    /**
     * Checks that a row with this key and the held lock value exists, then builds a SET list from
     * the modified columns plus an incremented OPTIMIST_LOCK. The row is updated only where the
     * lock still has the old value, and true is returned once that succeeds.
     */
    public boolean update(Connection con) throws SQLException,
            GcgcCorruptedRegisterException {
        // Saved before the increment further down changes the field, so the final WHERE clause
        // still matches the version the row had when this object got it.
        long oldOptimistLock = optimistLock;
        String nombreCampos = new String();
        boolean primero = true;
        String condicionWhere = "";
        ResultSet rs = null;
        Statement st = null;
        long cantidadRegistros = 0;

        // Optimistic Lock Condition
        try {
            st = con.createStatement();

            // With id 7 and a held lock of 3 this reads ID_SUIN_INCIDENCIAS = 7 AND OPTIMIST_LOCK
            // = 3. COUNT(*) always returns one row, so the result of rs.next() is not tested.
            String condicionCountBloqueo = "ID_SUIN_INCIDENCIAS = "
                    + idSuinIncidencias + " AND " + "OPTIMIST_LOCK = "
                    + optimistLock;

            String sqlCountBloqueo = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_INCIDENCIAS"
                    + " WHERE " + condicionCountBloqueo;

            rs = st.executeQuery(sqlCountBloqueo);
            rs.next();
            cantidadRegistros = rs.getLong("RECORD_COUNT");
            rs.close();
            st.close();
        } catch (SQLException ex) {
            // An SQLException during the count is not rethrown. cantidadRegistros then stays 0,
            // and the check below reports it as a changed record.
            if (rs != null) {
                rs.close();
            }
            if (st != null) {
                st.close();
            }
        }

        // Zero means the key is absent or another writer has already moved OPTIMIST_LOCK on. The
        // message tells the user to fetch the record again.
        if (cantidadRegistros == 0) {
            throw new GcgcCorruptedRegisterException(
                    "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        }

        if (idSuinIncidenciasModified) {
            if (primero) {
                nombreCampos += "ID_SUIN_INCIDENCIAS";
                if (idSuinIncidenciasNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idSuinIncidencias;
                }
            } else {
                nombreCampos += ",ID_SUIN_INCIDENCIAS";
                if (idSuinIncidenciasNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idSuinIncidencias;
                }
            }
            primero = false;
        }

        if (codUsuarioActModified) {
            if (primero) {
                nombreCampos += "COD_USUARIO_ACT";
                if (codUsuarioActNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codUsuarioAct)
                            + "'";
                }
            } else {
                nombreCampos += ",COD_USUARIO_ACT";
                if (codUsuarioActNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codUsuarioAct)
                            + "'";
                }
            }
            primero = false;
        }

        if (fecHorActModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_ACT";
                if (fecHorActNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorAct)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_ACT";
                if (fecHorActNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorAct)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        // OPTIMIST_LOCK always enters the SET list, so an update with no other modified column
        // still bumps the version. The counter wraps: a held 5 is written as 6, a held 99 as 0.
        // setOptimistLock changes the field before the statement runs, so if the UPDATE then fails
        // or matches nothing, the object keeps the new value and needs a fresh read before a
        // retry.
        if (primero) {
            primero = false;
            nombreCampos += "OPTIMIST_LOCK";
            if (optimistLockNull) {
                nombreCampos += "=null";
            } else {
                // El contador del bloqueo optimista vuelve a 0 tras 99
                if (optimistLock == 99) {
                    setOptimistLock(0);
                } else {
                    setOptimistLock(optimistLock + 1);
                }
                nombreCampos += "=" + optimistLock;
            }
        } else {
            nombreCampos += ",OPTIMIST_LOCK";
            if (optimistLockNull) {
                nombreCampos += "=null";
            } else {
                if (optimistLock == 99) {
                    setOptimistLock(0);
                } else {
                    setOptimistLock(optimistLock + 1);
                }
                nombreCampos += "=" + optimistLock;
            }
        }

        if (codNodoAsociadoModified) {
            if (primero) {
                nombreCampos += "COD_NODO_ASOCIADO";
                if (codNodoAsociadoNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codNodoAsociado)
                            + "'";
                }
            } else {
                nombreCampos += ",COD_NODO_ASOCIADO";
                if (codNodoAsociadoNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codNodoAsociado)
                            + "'";
                }
            }
            primero = false;
        }

        if (codSuinUsuModified) {
            if (primero) {
                nombreCampos += "COD_SUIN_USU";
                if (codSuinUsuNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codSuinUsu) + "'";
                }
            } else {
                nombreCampos += ",COD_SUIN_USU";
                if (codSuinUsuNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codSuinUsu) + "'";
                }
            }
            primero = false;
        }

        if (idSuinEstadoModified) {
            if (primero) {
                nombreCampos += "ID_SUIN_ESTADO";
                if (idSuinEstadoNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idSuinEstado;
                }
            } else {
                nombreCampos += ",ID_SUIN_ESTADO";
                if (idSuinEstadoNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idSuinEstado;
                }
            }
            primero = false;
        }

        if (fecHorIniTsModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_INI_TS";
                if (fecHorIniTsNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorIniTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_INI_TS";
                if (fecHorIniTsNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorIniTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        if (fecHorFinTsModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_FIN_TS";
                if (fecHorFinTsNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorFinTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_FIN_TS";
                if (fecHorFinTsNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorFinTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        if (codUsuarioModified) {
            if (primero) {
                nombreCampos += "COD_USUARIO";
                if (codUsuarioNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codUsuario) + "'";
                }
            } else {
                nombreCampos += ",COD_USUARIO";
                if (codUsuarioNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codUsuario) + "'";
                }
            }
            primero = false;
        }

        if (idTollerModified) {
            if (primero) {
                nombreCampos += "ID_TOLLER";
                if (idTollerNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idToller;
                }
            } else {
                nombreCampos += ",ID_TOLLER";
                if (idTollerNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idToller;
                }
            }
            primero = false;
        }

        if (codMotivoModified) {
            if (primero) {
                nombreCampos += "COD_MOTIVO";
                if (codMotivoNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codMotivo) + "'";
                }
            } else {
                nombreCampos += ",COD_MOTIVO";
                if (codMotivoNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(codMotivo) + "'";
                }
            }
            primero = false;
        }

        if (numValorModified) {
            if (primero) {
                nombreCampos += "NUM_VALOR";
                if (numValorNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + numValor;
                }
            } else {
                nombreCampos += ",NUM_VALOR";
                if (numValorNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + numValor;
                }
            }
            primero = false;
        }

        if (desComentarioModified) {
            if (primero) {
                nombreCampos += "DES_COMENTARIO";
                if (desComentarioNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(desComentario)
                            + "'";
                }
            } else {
                nombreCampos += ",DES_COMENTARIO";
                if (desComentarioNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "='"
                            + SQLLanguageHelper.escapeQuote(desComentario)
                            + "'";
                }
            }
            primero = false;
        }

        if (indFacturacionModified) {
            if (primero) {
                nombreCampos += "IND_FACTURACION";
                if (indFacturacionNull) {
                    nombreCampos += "=null";
                } else if (indFacturacion) {
                    nombreCampos += "=1";
                } else {
                    nombreCampos += "=0";
                }
            } else {
                nombreCampos += ",IND_FACTURACION";
                if (indFacturacionNull) {
                    nombreCampos += "=null";
                } else if (indFacturacion) {
                    nombreCampos += "=1";
                } else {
                    nombreCampos += "=0";
                }
            }
            primero = false;
        }

        if (fecHorSolicitudTsModified) {
            if (primero) {
                nombreCampos += "FEC_HOR_SOLICITUD_TS";
                if (fecHorSolicitudTsNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorSolicitudTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                nombreCampos += ",FEC_HOR_SOLICITUD_TS";
                if (fecHorSolicitudTsNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=TO_DATE('"
                            + SQLLanguageHelper.simpleDateToFullString(fecHorSolicitudTs)
                            + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            primero = false;
        }

        if (idProdValidacionModified) {
            if (primero) {
                nombreCampos += "ID_PROD_VALIDACION";
                if (idProdValidacionNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idProdValidacion;
                }
            } else {
                nombreCampos += ",ID_PROD_VALIDACION";
                if (idProdValidacionNull) {
                    nombreCampos += "=null";
                } else {
                    nombreCampos += "=" + idProdValidacion;
                }
            }
            primero = false;
        }

        if (primero) {
            return false;
        }

        // La condicion WHERE empieza una lista nueva
        primero = true;
        if (primero) {
            primero = false;
            // The key is the only term built here; the lock condition is appended separately in
            // the statement below, using oldOptimistLock.
            condicionWhere += "ID_SUIN_INCIDENCIAS" + "=" + idSuinIncidencias;
        } else {
            condicionWhere += " AND ID_SUIN_INCIDENCIAS" + "=" + idSuinIncidencias;
        }

        st = null;
        try {
            st = con.createStatement();
            // Example: id 7, held lock 3 and only codMotivo set to X gives UPDATE
            // CENOPE_SUIN_INCIDENCIAS SET OPTIMIST_LOCK=4,COD_MOTIVO='X' WHERE
            // ID_SUIN_INCIDENCIAS=7 AND OPTIMIST_LOCK = 3, assuming escapeQuote leaves X as it is.
            String expresionSQL = "UPDATE CENOPE_SUIN_INCIDENCIAS SET "
                    + nombreCampos + " WHERE " + condicionWhere + " AND OPTIMIST_LOCK = " + oldOptimistLock;
            int rows = st.executeUpdate(expresionSQL);
            st.close();
            // The count above and this statement are separate round trips, so another writer can
            // change the row in between. Matching on the old lock here turns that case into zero
            // rows and the same exception.
            if (rows == 0)
                throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        } catch (SQLException ex) {
            if (st != null) {
                st.close();
            }

            throw ex;
        }
        return true;
    }

    /**
     * Runs the same count pre-check as update, then deletes the row by key and held lock value.
     * Returns true once the row has been deleted, and leaves the object's fields, including the
     * lock, unchanged.
     */
    public boolean delete(Connection con) throws SQLException,
            GcgcCorruptedRegisterException {
        String condicionWhere;
        boolean primero = true;

        ResultSet rs = null;
        Statement st = null;
        long cantidadRegistros = 0;
        // Optimistic Lock Condition
        try {
            st = con.createStatement();

            // Same count as in update, using the current key and lock. An SQLException here is not
            // rethrown and ends up as the changed-record exception below.
            String condicionCountBloqueo = "ID_SUIN_INCIDENCIAS = "
                    + idSuinIncidencias + " AND " + "OPTIMIST_LOCK = "
                    + optimistLock;

            String sqlCountBloqueo = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_INCIDENCIAS"
                    + " WHERE " + condicionCountBloqueo;

            rs = st.executeQuery(sqlCountBloqueo);
            rs.next();
            cantidadRegistros = rs.getLong("RECORD_COUNT");
            rs.close();
            st.close();
        } catch (SQLException ex) {
            if (rs != null) {
                rs.close();
            }
            if (st != null) {
                st.close();
            }
        }
        if (cantidadRegistros == 0) {
            throw new GcgcCorruptedRegisterException(
                    "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        }
        condicionWhere = "";

        if (primero) {
            condicionWhere += "ID_SUIN_INCIDENCIAS" + "=" + idSuinIncidencias;
            primero = false;
        } else {
            condicionWhere += " AND ID_SUIN_INCIDENCIAS" + "="
                    + idSuinIncidencias;
        }

        st = null;
        try {
            st = con.createStatement();
            // Example: with id 7 and lock 3 the statement is DELETE CENOPE_SUIN_INCIDENCIAS WHERE
            // ID_SUIN_INCIDENCIAS=7 AND OPTIMIST_LOCK = 3.
            String expresionSQL = "DELETE CENOPE_SUIN_INCIDENCIAS WHERE "
                    + condicionWhere + " AND OPTIMIST_LOCK = " + optimistLock;
            int rows = st.executeUpdate(expresionSQL);
            st.close();
            // Zero rows means the row vanished or its version changed after the count; it is
            // reported with the same exception as the pre-check.
            if (rows == 0)
                throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        } catch (SQLException ex) {
            if (st != null) {
                st.close();
            }
            throw ex;
        }
        return true;
    }

    /**
     * Selects by key and returns a freshly loaded instance whose Modified flags are all false.
     * Update can therefore be called on it directly once the wanted setters have run.
     */
    public static CenopeSuinIncidencias read(Connection con, long newIdSuinIncidencias) throws SQLException {
        String condicionWhere = new String();
        CenopeSuinIncidencias cenopeSuinIncidencias;
        condicionWhere = "ID_SUIN_INCIDENCIAS" + " = " + newIdSuinIncidencias;

        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM CENOPE_SUIN_INCIDENCIAS"
                        + " WHERE " + condicionWhere);
        // Only the first row is loaded. A missing key yields null rather than an exception, so
        // callers must test the result.
        if (rs.next()) {
            cenopeSuinIncidencias = new CenopeSuinIncidencias();
            cenopeSuinIncidencias.loadResultSet(rs);
        } else {
            cenopeSuinIncidencias = null;
        }

        rs.close();
        stmt.close();

        return cenopeSuinIncidencias;
    }

    /**
     * Copies each column of the current row into its field and sets the Null flag from wasNull
     * right after each read. Modified flags are left as they were, so on a fresh object only
     * OPTIMIST_LOCK is sent by update until setters are called. The ResultSet must already be
     * positioned on a row and contain every column named here.
     */
    public void loadResultSet(ResultSet rs) throws SQLException {
        idSuinIncidencias = rs.getLong("ID_SUIN_INCIDENCIAS");
        idSuinIncidenciasNull = rs.wasNull();
        codUsuarioAct = rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = rs.wasNull();
        // FEC_HOR_ACT is fetched twice when present, and wasNull below reflects the last getDate
        // call. The stored value is a new java.sql.Date built from the fetched value's
        // milliseconds.
        if (rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = rs.wasNull();
        optimistLock = rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = rs.wasNull();
        codNodoAsociado = rs.getString("COD_NODO_ASOCIADO");
        codNodoAsociadoNull = rs.wasNull();
        codSuinUsu = rs.getString("COD_SUIN_USU");
        codSuinUsuNull = rs.wasNull();
        idSuinEstado = rs.getLong("ID_SUIN_ESTADO");
        idSuinEstadoNull = rs.wasNull();
        // As with FEC_HOR_ACT, wasNull after this branch reflects the most recent getTimestamp
        // call on the same column, so the Null flag matches the value kept.
        if (rs.getTimestamp("FEC_HOR_INI_TS") != null) {
            fecHorIniTs = rs.getTimestamp("FEC_HOR_INI_TS");
        } else {
            fecHorIniTs = null;
        }
        fecHorIniTsNull = rs.wasNull();
        if (rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
            fecHorFinTs = rs.getTimestamp("FEC_HOR_FIN_TS");
        } else {
            fecHorFinTs = null;
        }
        fecHorFinTsNull = rs.wasNull();
        codUsuario = rs.getString("COD_USUARIO");
        codUsuarioNull = rs.wasNull();
        idToller = rs.getLong("ID_TOLLER");
        idTollerNull = rs.wasNull();
        codMotivo = rs.getString("COD_MOTIVO");
        codMotivoNull = rs.wasNull();
        // Under JDBC, getDouble and getLong return 0 for SQL null, so the numeric fields hold 0
        // and only the following wasNull tells a real zero from a null.
        numValor = rs.getDouble("NUM_VALOR");
        numValorNull = rs.wasNull();
        desComentario = rs.getString("DES_COMENTARIO");
        desComentarioNull = rs.wasNull();
        // Under JDBC, getBoolean turns a numeric 1 into true and 0 into false, matching how insert
        // and update write this column.
        indFacturacion = rs.getBoolean("IND_FACTURACION");
        indFacturacionNull = rs.wasNull();
        if (rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null) {
            fecHorSolicitudTs = rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
        } else {
            fecHorSolicitudTs = null;
        }
        fecHorSolicitudTsNull = rs.wasNull();
        idProdValidacion = rs.getLong("ID_PROD_VALIDACION");
        idProdValidacionNull = rs.wasNull();
    }

    /**
     * Runs SELECT * with optional WHERE and ORDER BY text taken from the caller and loads each row
     * into a new instance. Returns them in a raw Vector in result order; no matching rows gives an
     * empty Vector, not null.
     */
    public static Vector search(Connection con, String condicionAdicional,
            String sqlOrderClause) throws SQLException {
        CenopeSuinIncidencias cenopeSuinIncidencias;
        Vector v;
        String sql = "SELECT * FROM CENOPE_SUIN_INCIDENCIAS ";
        // A null or whitespace-only condition adds no WHERE; any other text is pasted in as given,
        // so ID_SUIN_ESTADO = 2 produces WHERE ID_SUIN_ESTADO = 2. sqlOrderClause is handled the
        // same way for ORDER BY.
        if (condicionAdicional != null
                && condicionAdicional.trim().compareTo("") != 0) {
            sql += "WHERE " + condicionAdicional + " ";
        }
        if (sqlOrderClause != null
                && sqlOrderClause.trim().compareTo("") != 0) {
            sql += " ORDER BY " + sqlOrderClause + " ";
        }

        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        v = new Vector();
        while (rs.next()) {
            cenopeSuinIncidencias = new CenopeSuinIncidencias();
            cenopeSuinIncidencias.loadResultSet(rs);
            v.addElement(cenopeSuinIncidencias);
        }

        rs.close();
        stmt.close();

        return v;
    }

    /**
     * Counts the rows matching the caller's condition, or the whole table when it is null or
     * blank. COUNT(*) always yields one row, so rs.next() is not tested.
     */
    public static long countByCriteria(Connection con,
            String condicionAdicional) throws SQLException {
        String sql = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_INCIDENCIAS ";
        if (condicionAdicional != null
                && condicionAdicional.trim().compareTo("") != 0) {
            sql += "WHERE " + condicionAdicional + " ";
        }
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        rs.next();
        long cantidadRegistros = rs.getLong("RECORD_COUNT");
        rs.close();
        stmt.close();
        return cantidadRegistros;
    }

    /**
     * Shared by every sum method. campo is put inside SUM() as given, and the single result row is
     * read as a double.
     */
    private static double sumByCriteria(Connection con,
            String condicionAdicional, String campo) throws SQLException {
        String sql = "SELECT SUM(" + campo
                + ") AS SUMATORY FROM CENOPE_SUIN_INCIDENCIAS ";
        if (condicionAdicional != null
                && condicionAdicional.trim().compareTo("") != 0) {
            sql += "WHERE " + condicionAdicional + " ";
        }
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        rs.next();
        // SUM over zero matching rows is SQL null, which getDouble returns as 0.0, so no match and
        // a real total of zero look the same.
        double sumatoria = rs.getDouble("SUMATORY");
        rs.close();
        stmt.close();
        return sumatoria;
    }

    /**
     * Runs the aggregate named by funcion over campo and normalises the single result. No row, or
     * an SQL null result, gives null.
     */
    private static Object functionByCriteria(Connection con,
            String condicionAdicional, String campo, String funcion)
            throws SQLException {
        String sql = "SELECT " + funcion + "(" + campo
                + ") AS CALCULATION FROM CENOPE_SUIN_INCIDENCIAS ";
        if (condicionAdicional != null
                && condicionAdicional.trim().compareTo("") != 0) {
            sql += "WHERE " + condicionAdicional + " ";
        }
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        Object valorCalculado = null;
        if (rs.next()) {
            valorCalculado = rs.getObject("CALCULATION");
            // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with
            // the same milliseconds. Any other type, such as a String from a text column, is
            // returned unchanged.
            if (valorCalculado instanceof BigDecimal) {
                valorCalculado = new Double(((BigDecimal) valorCalculado)
                        .doubleValue());
            } else if (valorCalculado instanceof java.sql.Timestamp) {
                valorCalculado = new Date(((Timestamp) valorCalculado)
                        .getTime());
            }
        }
        rs.close();
        stmt.close();
        return valorCalculado;
    }

    /**
     * Returns the largest value of campo among the matching rows. Numeric results that the driver
     * returns as BigDecimal arrive as Double, and timestamps arrive as java.sql.Date, so callers
     * cast according to the column.
     */
    public static Object maxByCriteria(Connection con,
            String condicionAdicional, String campo) throws SQLException {
        return functionByCriteria(con, condicionAdicional, campo, "MAX");
    }

    /**
     * Same as maxByCriteria but with MIN, and the same result conversions.
     */
    public static Object minByCriteria(Connection con,
            String condicionAdicional, String campo) throws SQLException {
        return functionByCriteria(con, condicionAdicional, campo, "MIN");
    }

	/**
	 * Takes the next value of the Pool sequence keyed by this class's fully qualified name and
	 * stores it through setIdSuinIncidencias. The key is then flagged modified and appears in the
	 * next insert's column list, so call this before insert on a new object.
	 */
	public void newId() throws SQLException {
		this.setIdSuinIncidencias(Pool.getInstance().getSequence(this.getClass().getName()));
	}
}

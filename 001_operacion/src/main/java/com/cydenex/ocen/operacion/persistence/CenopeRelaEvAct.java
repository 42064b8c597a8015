/*
 * Maps one row of table CENOPE_RELA_EV_ACT to a Java object and moves it to and from the database
 * over plain JDBC. Every column is held as a value field plus two flags: a Null flag that decides
 * whether SQL NULL is bound, and a Modified flag that decides whether insert and update include
 * the column at all. Setters raise the Modified flag; loadResultSet, insert, insertAll and a
 * successful update clear all of them; delete raises all of them. update and delete match the row
 * on ID_RELA_EV_ACT together with the OPTIMIST_LOCK counter, which both insert methods set to 1
 * and update advances, so a row whose counter has moved on makes them throw. Static helpers run
 * SELECT, COUNT, SUM, MIN and MAX with WHERE and ORDER BY text supplied by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;

/**
 * Holds no connection of its own: every persistence method takes the Connection to use, and none
 * of them commits or rolls back, so the caller decides the transaction scope.
 */
public class CenopeRelaEvAct
{
//ATTRIBUTES PRIVATE
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_EV_ACT(ID_RELA_EV_ACT,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TIPO_APUNTE,COD_TIPO_GENERACION,DES_NOMBRE_EV_ACT,COD_INSTALACION,COD_NODO_ASOCIADO,DES_PLANTILLA,IND_ACTUAL_VISIBLE,NUM_OCURRENCIAS,ID_COMUN_FORMULA,ID_EV_ACT_REF,IND_ACTIVADO,IND_RELEVANTE,IND_ANOMALIA,IND_ANOMALIA_AUTO,COD_EQUIPO_AFECTADO,COD_FOR,VAL_OPERADOR,COD_TIPO_EV_ACT,SMS,IND_BLOQ_MENSUAL,IND_ANOMALIA_OBLI,COD_TIPO_ODC,COD_TIPO_INSTALACION,IND_IAE,COD_TIPO_ALARMA,COD_SUBTIPO_ALARMA,IND_MOSTRAR,IND_DOCE,ALARMA_COM,COD_TIPO_DOCUM,FLAG_ACTIVA_SMS_CORREO,ACTIVO_CONSULTA,ULTIMA_VERSION,ADM_AUTO,IND_VEGE,IND_EMAIL_AUTO,ID_USER_EMAIL,USER_EMAIL,PRIORIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Both placeholders are bound by delete, first the key and then the counter value held in
     * memory; a row whose OPTIMIST_LOCK has moved on matches nothing, and delete then throws
     * instead of returning.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT=? AND OPTIMIST_LOCK=?";
    /**
     * Selects by key; read keeps only the first row returned, and loadResultSet fetches each value
     * by column name, so the column order produced by SELECT * does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT=?";
    /**
     * Key column ID_RELA_EV_ACT; it is the value update and delete put in their WHERE clause and
     * the one newId fills from a sequence.
     */
    private long idRelaEvAct;
    /**
     * Every column repeats this trio of value, Null flag and Modified flag; Null starts true, so a
     * fresh object binds SQL NULL for any column it writes, and Modified starts false, so insert
     * and update leave the column out until a setter runs.
     */
    private boolean idRelaEvActNull = true;
    /**
     * Raised by the setter and by the matching setNull method, cleared by resetModifiedFlags;
     * insert and update list a column only while its flag of this kind is true.
     */
    private boolean idRelaEvActModified = false;
    /**
     * Text columns keep a plain String; the getter folds null and the text "null" to the empty
     * string, while insert and update bind the field exactly as stored.
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * A java.sql.Date that insert and update send as a Timestamp built from getTime, so whatever
     * time of day the value carries reaches the column.
     */
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter read with the row; update and delete require the stored OPTIMIST_LOCK to
     * equal it, the insert methods write 1, and update advances it up to 99 and then back to 1.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    /**
     * This Modified flag is never consulted: insert and update add OPTIMIST_LOCK on every call and
     * choose its value themselves.
     */
    private boolean optimistLockModified = false;
    private String codTipoApunte;
    private boolean codTipoApunteNull = true;
    private boolean codTipoApunteModified = false;
    private String codTipoGeneracion;
    private boolean codTipoGeneracionNull = true;
    private boolean codTipoGeneracionModified = false;
    private String desNombreEvAct;
    private boolean desNombreEvActNull = true;
    private boolean desNombreEvActModified = false;
    private String codInstalacion;
    private boolean codInstalacionNull = true;
    private boolean codInstalacionModified = false;
    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    private String desPlantilla;
    private boolean desPlantillaNull = true;
    private boolean desPlantillaModified = false;
    /**
     * Boolean columns are written as the integers 1 or 0 and read back through
     * ResultSet.getBoolean; the Null flag beside each one is the only way such a column carries
     * SQL NULL.
     */
    private boolean indActualVisible;
    private boolean indActualVisibleNull = true;
    private boolean indActualVisibleModified = false;
    /**
     * Long columns hold 0 while NULL, so the getter alone cannot tell a stored zero from a missing
     * value.
     */
    private long numOcurrencias;
    private boolean numOcurrenciasNull = true;
    private boolean numOcurrenciasModified = false;
    private long idComunFormula;
    private boolean idComunFormulaNull = true;
    private boolean idComunFormulaModified = false;
    private long idEvActRef;
    private boolean idEvActRefNull = true;
    private boolean idEvActRefModified = false;
    private boolean indActivado;
    private boolean indActivadoNull = true;
    private boolean indActivadoModified = false;
    private boolean indRelevante;
    private boolean indRelevanteNull = true;
    private boolean indRelevanteModified = false;
    private boolean indAnomalia;
    private boolean indAnomaliaNull = true;
    private boolean indAnomaliaModified = false;
    private boolean indAnomaliaAuto;
    private boolean indAnomaliaAutoNull = true;
    private boolean indAnomaliaAutoModified = false;
    private String codEquipoAfectado;
    private boolean codEquipoAfectadoNull = true;
    private boolean codEquipoAfectadoModified = false;
    private long codFor;
    private boolean codForNull = true;
    private boolean codForModified = false;
    private boolean valOperador;
    private boolean valOperadorNull = true;
    private boolean valOperadorModified = false;
    private String codTipoEvAct;
    private boolean codTipoEvActNull = true;
    private boolean codTipoEvActModified = false;
    /**
     * SMS is held as a long, not a boolean like the indicator columns, so it is bound with setLong
     * and summed as an ordinary number.
     */
    private long sms;
    private boolean smsNull = true;
    private boolean smsModified = false;
    private boolean indBloqMensual;
    private boolean indBloqMensualNull = true;
    private boolean indBloqMensualModified = false;
    private boolean indAnomaliaObli;
    private boolean indAnomaliaObliNull = true;
    private boolean indAnomaliaObliModified = false;
    private String codTipoOdc;
    private boolean codTipoOdcNull = true;
    private boolean codTipoOdcModified = false;
    private String codTipoInstalacion;
    private boolean codTipoInstalacionNull = true;
    private boolean codTipoInstalacionModified = false;
    private boolean indIae;
    private boolean indIaeNull = true;
    private boolean indIaeModified = false;
    private String codTipoAlarma;
    private boolean codTipoAlarmaNull = true;
    private boolean codTipoAlarmaModified = false;
    private String codSubtipoAlarma;
    private boolean codSubtipoAlarmaNull = true;
    private boolean codSubtipoAlarmaModified = false;
    private boolean indMostrar;
    private boolean indMostrarNull = true;
    private boolean indMostrarModified = false;
    private boolean indDoce;
    private boolean indDoceNull = true;
    private boolean indDoceModified = false;
    private boolean alarmaCom;
    private boolean alarmaComNull = true;
    private boolean alarmaComModified = false;
    private String codTipoDocum;
    private boolean codTipoDocumNull = true;
    private boolean codTipoDocumModified = false;
    private boolean flagActivaSmsCorreo;
    private boolean flagActivaSmsCorreoNull = true;
    private boolean flagActivaSmsCorreoModified = false;
    private boolean activoConsulta;
    private boolean activoConsultaNull = true;
    private boolean activoConsultaModified = false;
    private boolean ultimaVersion;
    private boolean ultimaVersionNull = true;
    private boolean ultimaVersionModified = false;
    private boolean admAuto;
    private boolean admAutoNull = true;
    private boolean admAutoModified = false;
    private boolean indVege;
    private boolean indVegeNull = true;
    private boolean indVegeModified = false;
    private boolean indEmailAuto;
    private boolean indEmailAutoNull = true;
    private boolean indEmailAutoModified = false;
    private String idUserEmail;
    private boolean idUserEmailNull = true;
    private boolean idUserEmailModified = false;
    private String userEmail;
    private boolean userEmailNull = true;
    private boolean userEmailModified = false;
    /**
     * PRIORIDAD is the last data column bound before OPTIMIST_LOCK in every insert and update
     * statement this class builds.
     */
    private long prioridad;
    private boolean prioridadNull = true;
    private boolean prioridadModified = false;

//SETTERS AND GETTERS
    public long getIdRelaEvAct()
    {
        // Yields 0 while the key is NULL, and 0 is then also the value update and delete would put
        // in their WHERE clause.
        return this.idRelaEvAct;
    }

    /**
     * Makes the key present and modified, so insert includes ID_RELA_EV_ACT and update lists it in
     * its SET clause as well as matching on it.
     */
    public void setIdRelaEvAct(long _idRelaEvAct)
    {
        this.idRelaEvAct = _idRelaEvAct;
        this.idRelaEvActModified = true;
        this.idRelaEvActNull = false;
    }

    /**
     * Zeroes the value as well as raising the Null flag, so the getter no longer returns the
     * previous key.
     */
    public void setNullIdRelaEvAct()
    {
        this.idRelaEvAct = 0L;
        this.idRelaEvActModified = true;
        this.idRelaEvActNull = true;
    }

    /**
     * Runs SELECT SUM(ID_RELA_EV_ACT) through sumByCriteria; a null or blank _where sums the whole
     * table, and no matching rows give 0.
     */
    public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
    }

    /**
     * True on a new object before any setter, after setNullIdRelaEvAct, and after loading a row
     * whose key column is NULL.
     */
    public boolean isNullIdRelaEvAct()
    {
        return this.idRelaEvActNull;
    }

    /**
     * Hides absence from callers: a null reference and the literal text "null" both come back as
     * the empty string, whereas isNullCodUsuarioAct is true only for the real null.
     */
    public String getCodUsuarioAct()
    {
        if (this.codUsuarioAct == null)
        {
            return "";
        }
        else { if (this.codUsuarioAct.equals("null"))
            {
                // The text "null" counts as missing only in this getter; insert and update bind
                // the field itself, so they still send those four characters.
                return "";
            }
            else
            {
                return this.codUsuarioAct;
            }
        }
    }

    /**
     * Takes the Null flag from the argument, so passing null has the same effect as
     * setNullCodUsuarioAct; an empty string stays non-null and is bound as an empty string.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

    /**
     * Leaves COD_USUARIO_ACT marked modified with NULL to write: update clears the column, insert
     * stores NULL explicitly.
     */
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    /**
     * Reports the flag, not the getter's view: a field holding the text "null" gives false here
     * while its getter returns the empty string.
     */
    public boolean isNullCodUsuarioAct()
    {
        return this.codUsuarioActNull;
    }

    public java.sql.Date getFecHorAct()
    {
        // Returns the stored Date object itself, so a caller that changes it through setTime
        // changes this field without raising the Modified flag.
        return this.fecHorAct;
    }

    /**
     * Routes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
     * takes the Null flag from that helper's result rather than from the argument.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Stores the argument unchanged, skipping the helper used by setFecHorAct; copy uses this
     * variant so the duplicate keeps exactly the source value.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Clears the date and marks it for writing; insert and update then bind NULL with type DATE.
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * After a load this comes from wasNull following the second getDate call in loadResultSet, so
     * it mirrors the database column.
     */
    public boolean isNullFecHorAct()
    {
        return this.fecHorActNull;
    }

    public long getOptimistLock()
    {
        // Holds the counter as last read, inserted or updated; it is the value the next update or
        // delete compares with OPTIMIST_LOCK.
        return this.optimistLock;
    }

    /**
     * Overrides the counter the next update or delete will match; a value different from the
     * stored one makes them find no row and throw.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Leaves 0 as the compare value; update and delete bind the value field directly, so the Null
     * flag does not make them look for a NULL counter.
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Delegates to sumByCriteria for OPTIMIST_LOCK; with no matching row SUM is NULL and the
     * method returns 0.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * True on a new object; both insert methods call setOptimistLock(1L), which clears it.
     */
    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }

    /**
     * Same folding as the other text getters: a null field or the text "null" comes back as the
     * empty string, never as null.
     */
    public String getCodTipoApunte()
    {
        if (this.codTipoApunte == null)
        {
            return "";
        }
        else { if (this.codTipoApunte.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoApunte;
            }
        }
    }

    /**
     * Null state follows the argument; a non-null value is bound with setString into
     * COD_TIPO_APUNTE when insert or update next runs.
     */
    public void setCodTipoApunte(String _codTipoApunte)
    {
        this.codTipoApunte = _codTipoApunte;
        this.codTipoApunteModified = true;
        this.codTipoApunteNull = (this.codTipoApunte == null);
    }

    /**
     * Marks COD_TIPO_APUNTE to be written as NULL with type VARCHAR.
     */
    public void setNullCodTipoApunte()
    {
        this.codTipoApunte = null;
        this.codTipoApunteModified = true;
        this.codTipoApunteNull = true;
    }

    public boolean isNullCodTipoApunte()
    {
        return this.codTipoApunteNull;
    }

    /**
     * Returns the stored text unless it is absent or spelled "null", in which case callers see the
     * empty string.
     */
    public String getCodTipoGeneracion()
    {
        if (this.codTipoGeneracion == null)
        {
            return "";
        }
        else { if (this.codTipoGeneracion.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoGeneracion;
            }
        }
    }

    /**
     * Storing the empty string keeps the Null flag false, so insert binds an empty string rather
     * than NULL for COD_TIPO_GENERACION.
     */
    public void setCodTipoGeneracion(String _codTipoGeneracion)
    {
        this.codTipoGeneracion = _codTipoGeneracion;
        this.codTipoGeneracionModified = true;
        this.codTipoGeneracionNull = (this.codTipoGeneracion == null);
    }

    /**
     * Clears the field and flags COD_TIPO_GENERACION for writing, so the next update sets it to
     * NULL.
     */
    public void setNullCodTipoGeneracion()
    {
        this.codTipoGeneracion = null;
        this.codTipoGeneracionModified = true;
        this.codTipoGeneracionNull = true;
    }

    public boolean isNullCodTipoGeneracion()
    {
        return this.codTipoGeneracionNull;
    }

    /**
     * Example: after loading a row whose DES_NOMBRE_EV_ACT is NULL, the field is null and this
     * returns the empty string.
     */
    public String getDesNombreEvAct()
    {
        if (this.desNombreEvAct == null)
        {
            return "";
        }
        else { if (this.desNombreEvAct.equals("null"))
            {
                return "";
            }
            else
            {
                return this.desNombreEvAct;
            }
        }
    }

    /**
     * Stores the reference as given; insert and update send exactly this text, not the folded form
     * the getter returns.
     */
    public void setDesNombreEvAct(String _desNombreEvAct)
    {
        this.desNombreEvAct = _desNombreEvAct;
        this.desNombreEvActModified = true;
        this.desNombreEvActNull = (this.desNombreEvAct == null);
    }

    /**
     * Same outcome as setDesNombreEvAct(null): value null, Null flag true, column marked modified.
     */
    public void setNullDesNombreEvAct()
    {
        this.desNombreEvAct = null;
        this.desNombreEvActModified = true;
        this.desNombreEvActNull = true;
    }

    public boolean isNullDesNombreEvAct()
    {
        return this.desNombreEvActNull;
    }

    /**
     * A caller that must know whether COD_INSTALACION was NULL has to ask isNullCodInstalacion,
     * since NULL and "null" both read as empty here.
     */
    public String getCodInstalacion()
    {
        if (this.codInstalacion == null)
        {
            return "";
        }
        else { if (this.codInstalacion.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codInstalacion;
            }
        }
    }

    /**
     * Any call, even one repeating the stored value, marks COD_INSTALACION modified and so adds it
     * to the next update's SET list.
     */
    public void setCodInstalacion(String _codInstalacion)
    {
        this.codInstalacion = _codInstalacion;
        this.codInstalacionModified = true;
        this.codInstalacionNull = (this.codInstalacion == null);
    }

    /**
     * Prepares a NULL write; the getter will return the empty string from now on.
     */
    public void setNullCodInstalacion()
    {
        this.codInstalacion = null;
        this.codInstalacionModified = true;
        this.codInstalacionNull = true;
    }

    public boolean isNullCodInstalacion()
    {
        return this.codInstalacionNull;
    }

    /**
     * Empty string for a null field or one holding the text "null"; any other content, whitespace
     * included, is returned unchanged.
     */
    public String getCodNodoAsociado()
    {
        if (this.codNodoAsociado == null)
        {
            return "";
        }
        else { if (this.codNodoAsociado.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codNodoAsociado;
            }
        }
    }

    /**
     * The Modified flag raised here stays up until insert, insertAll, a successful update or
     * loadResultSet clears it, so repeated calls still produce a single SET entry.
     */
    public void setCodNodoAsociado(String _codNodoAsociado)
    {
        this.codNodoAsociado = _codNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = (this.codNodoAsociado == null);
    }

    /**
     * After this call COD_NODO_ASOCIADO is bound with setNull and type VARCHAR on the next write.
     */
    public void setNullCodNodoAsociado()
    {
        this.codNodoAsociado = null;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }

    public boolean isNullCodNodoAsociado()
    {
        return this.codNodoAsociadoNull;
    }

    /**
     * Getter for DES_PLANTILLA that never returns null, so a caller comparing the result with null
     * always finds a value.
     */
    public String getDesPlantilla()
    {
        if (this.desPlantilla == null)
        {
            return "";
        }
        else { if (this.desPlantilla.equals("null"))
            {
                return "";
            }
            else
            {
                return this.desPlantilla;
            }
        }
    }

    /**
     * The text is neither trimmed nor checked for length here; any limit on DES_PLANTILLA is
     * applied by the database when the statement runs.
     */
    public void setDesPlantilla(String _desPlantilla)
    {
        this.desPlantilla = _desPlantilla;
        this.desPlantillaModified = true;
        this.desPlantillaNull = (this.desPlantilla == null);
    }

    /**
     * Turns DES_PLANTILLA into a pending NULL write of type VARCHAR.
     */
    public void setNullDesPlantilla()
    {
        this.desPlantilla = null;
        this.desPlantillaModified = true;
        this.desPlantillaNull = true;
    }

    public boolean isNullDesPlantilla()
    {
        return this.desPlantillaNull;
    }

    public boolean getIndActualVisible()
    {
        // Returns false both for a stored 0 and while the column is NULL; isNullIndActualVisible
        // tells the two apart.
        return this.indActualVisible;
    }

    /**
     * A non-null boolean is later written into IND_ACTUAL_VISIBLE as 1 for true and 0 for false.
     */
    public void setIndActualVisible(boolean _indActualVisible)
    {
        this.indActualVisible = _indActualVisible;
        this.indActualVisibleModified = true;
        this.indActualVisibleNull = false;
    }

    /**
     * Resets the value to false and flags a NULL write with type NUMERIC.
     */
    public void setNullIndActualVisible()
    {
        this.indActualVisible = false;
        this.indActualVisibleModified = true;
        this.indActualVisibleNull = true;
    }

    /**
     * Because this class stores 1 and 0, the sum over matching rows counts the rows with the flag
     * set: rows holding 1, 0 and 1 sum to 2.0.
     */
    public static double sumIndActualVisible(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_ACTUAL_VISIBLE");
    }

    public boolean isNullIndActualVisible()
    {
        return this.indActualVisibleNull;
    }

    public long getNumOcurrencias()
    {
        // A NULL NUM_OCURRENCIAS reads as 0 here.
        return this.numOcurrencias;
    }

    /**
     * Any long is accepted, negatives included; the value is bound with setLong without range
     * checks.
     */
    public void setNumOcurrencias(long _numOcurrencias)
    {
        this.numOcurrencias = _numOcurrencias;
        this.numOcurrenciasModified = true;
        this.numOcurrenciasNull = false;
    }

    /**
     * Zeroes the count and marks NUM_OCURRENCIAS for a NULL write.
     */
    public void setNullNumOcurrencias()
    {
        this.numOcurrencias = 0L;
        this.numOcurrenciasModified = true;
        this.numOcurrenciasNull = true;
    }

    /**
     * Totals NUM_OCURRENCIAS; SQL SUM skips NULL cells, and a result that is entirely NULL or
     * empty comes back as 0 because getDouble maps NULL to 0.
     */
    public static double sumNumOcurrencias(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "NUM_OCURRENCIAS");
    }

    public boolean isNullNumOcurrencias()
    {
        return this.numOcurrenciasNull;
    }

    public long getIdComunFormula()
    {
        // Yields 0 while ID_COMUN_FORMULA is NULL.
        return this.idComunFormula;
    }

    /**
     * Setting 0 is not the same as setNullIdComunFormula: this writes the number 0, that writes
     * NULL.
     */
    public void setIdComunFormula(long _idComunFormula)
    {
        this.idComunFormula = _idComunFormula;
        this.idComunFormulaModified = true;
        this.idComunFormulaNull = false;
    }

    /**
     * Clears to 0 and flags ID_COMUN_FORMULA to be written as NULL with type NUMERIC.
     */
    public void setNullIdComunFormula()
    {
        this.idComunFormula = 0L;
        this.idComunFormulaModified = true;
        this.idComunFormulaNull = true;
    }

    /**
     * Adds up ID_COMUN_FORMULA through sumByCriteria and returns the total as a double whatever
     * the column's numeric type.
     */
    public static double sumIdComunFormula(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ID_COMUN_FORMULA");
    }

    public boolean isNullIdComunFormula()
    {
        return this.idComunFormulaNull;
    }

    public long getIdEvActRef()
    {
        // A NULL ID_EV_ACT_REF loads as 0; check isNullIdEvActRef before treating 0 as a value.
        return this.idEvActRef;
    }

    /**
     * Marks ID_EV_ACT_REF for the next write; nothing here checks the number against other rows or
     * tables.
     */
    public void setIdEvActRef(long _idEvActRef)
    {
        this.idEvActRef = _idEvActRef;
        this.idEvActRefModified = true;
        this.idEvActRefNull = false;
    }

    /**
     * Makes the next insert or update store NULL in ID_EV_ACT_REF.
     */
    public void setNullIdEvActRef()
    {
        this.idEvActRef = 0L;
        this.idEvActRefModified = true;
        this.idEvActRefNull = true;
    }

    /**
     * Sums ID_EV_ACT_REF over the rows selected by _where, 0 when none match.
     */
    public static double sumIdEvActRef(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ID_EV_ACT_REF");
    }

    public boolean isNullIdEvActRef()
    {
        return this.idEvActRefNull;
    }

    public boolean getIndActivado()
    {
        // False for both a stored 0 and a NULL IND_ACTIVADO.
        return this.indActivado;
    }

    /**
     * true is written as 1 and false as 0 into IND_ACTIVADO.
     */
    public void setIndActivado(boolean _indActivado)
    {
        this.indActivado = _indActivado;
        this.indActivadoModified = true;
        this.indActivadoNull = false;
    }

    /**
     * Sets false as a placeholder value and raises the Null flag, which is what insert and update
     * test first.
     */
    public void setNullIndActivado()
    {
        this.indActivado = false;
        this.indActivadoModified = true;
        this.indActivadoNull = true;
    }

    /**
     * Counts rows with IND_ACTIVADO equal to 1 among those matching _where, as long as the column
     * holds only 0, 1 or NULL.
     */
    public static double sumIndActivado(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_ACTIVADO");
    }

    public boolean isNullIndActivado()
    {
        return this.indActivadoNull;
    }

    public boolean getIndRelevante()
    {
        // Reads the cached boolean; after a load it is whatever getBoolean returned for
        // IND_RELEVANTE.
        return this.indRelevante;
    }

    /**
     * Raises the Modified flag, so IND_RELEVANTE joins the next insert column list or update SET
     * list.
     */
    public void setIndRelevante(boolean _indRelevante)
    {
        this.indRelevante = _indRelevante;
        this.indRelevanteModified = true;
        this.indRelevanteNull = false;
    }

    /**
     * Flags IND_RELEVANTE for a NULL write with type NUMERIC.
     */
    public void setNullIndRelevante()
    {
        this.indRelevante = false;
        this.indRelevanteModified = true;
        this.indRelevanteNull = true;
    }

    /**
     * Example: _where "COD_INSTALACION='A1'" with four matching rows of which two have
     * IND_RELEVANTE = 1 returns 2.0.
     */
    public static double sumIndRelevante(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_RELEVANTE");
    }

    public boolean isNullIndRelevante()
    {
        return this.indRelevanteNull;
    }

    public boolean getIndAnomalia()
    {
        // Value of IND_ANOMALIA as last set or loaded; false while NULL.
        return this.indAnomalia;
    }

    /**
     * The boolean is bound as an int, 1 or 0, by insert, insertAll and update alike.
     */
    public void setIndAnomalia(boolean _indAnomalia)
    {
        this.indAnomalia = _indAnomalia;
        this.indAnomaliaModified = true;
        this.indAnomaliaNull = false;
    }

    /**
     * Makes IND_ANOMALIA NULL on the next write.
     */
    public void setNullIndAnomalia()
    {
        this.indAnomalia = false;
        this.indAnomaliaModified = true;
        this.indAnomaliaNull = true;
    }

    /**
     * Example: with _where "IND_ACTIVADO=1" and three matching rows holding IND_ANOMALIA 1, NULL
     * and 1, the result is 2.0, since SUM skips NULL.
     */
    public static double sumIndAnomalia(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_ANOMALIA");
    }

    public boolean isNullIndAnomalia()
    {
        return this.indAnomaliaNull;
    }

    public boolean getIndAnomaliaAuto()
    {
        // False when IND_ANOMALIA_AUTO is NULL or 0; use isNullIndAnomaliaAuto to separate those
        // cases.
        return this.indAnomaliaAuto;
    }

    /**
     * Marks IND_ANOMALIA_AUTO as present and modified with the given truth value.
     */
    public void setIndAnomaliaAuto(boolean _indAnomaliaAuto)
    {
        this.indAnomaliaAuto = _indAnomaliaAuto;
        this.indAnomaliaAutoModified = true;
        this.indAnomaliaAutoNull = false;
    }

    /**
     * Schedules a NULL for IND_ANOMALIA_AUTO; the value field falls back to false.
     */
    public void setNullIndAnomaliaAuto()
    {
        this.indAnomaliaAuto = false;
        this.indAnomaliaAutoModified = true;
        this.indAnomaliaAutoNull = true;
    }

    /**
     * Totals IND_ANOMALIA_AUTO over matching rows, which for 0 and 1 values is the number of rows
     * set to 1.
     */
    public static double sumIndAnomaliaAuto(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_ANOMALIA_AUTO");
    }

    public boolean isNullIndAnomaliaAuto()
    {
        return this.indAnomaliaAutoNull;
    }

    /**
     * COD_EQUIPO_AFECTADO as text; null and "null" both come back as the empty string.
     */
    public String getCodEquipoAfectado()
    {
        if (this.codEquipoAfectado == null)
        {
            return "";
        }
        else { if (this.codEquipoAfectado.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codEquipoAfectado;
            }
        }
    }

    /**
     * The argument's null-ness decides whether the next write binds NULL or the text.
     */
    public void setCodEquipoAfectado(String _codEquipoAfectado)
    {
        this.codEquipoAfectado = _codEquipoAfectado;
        this.codEquipoAfectadoModified = true;
        this.codEquipoAfectadoNull = (this.codEquipoAfectado == null);
    }

    /**
     * Clears COD_EQUIPO_AFECTADO and marks it for a NULL write.
     */
    public void setNullCodEquipoAfectado()
    {
        this.codEquipoAfectado = null;
        this.codEquipoAfectadoModified = true;
        this.codEquipoAfectadoNull = true;
    }

    public boolean isNullCodEquipoAfectado()
    {
        return this.codEquipoAfectadoNull;
    }

    public long getCodFor()
    {
        // A NULL COD_FOR loads as 0.
        return this.codFor;
    }

    /**
     * Stores a numeric code bound with setLong into COD_FOR; 0 is a real value here, not NULL.
     */
    public void setCodFor(long _codFor)
    {
        this.codFor = _codFor;
        this.codForModified = true;
        this.codForNull = false;
    }

    /**
     * Zeroes COD_FOR and raises both flags so NULL is written.
     */
    public void setNullCodFor()
    {
        this.codFor = 0L;
        this.codForModified = true;
        this.codForNull = true;
    }

    /**
     * Sums COD_FOR over matching rows and returns a double.
     */
    public static double sumCodFor(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "COD_FOR");
    }

    public boolean isNullCodFor()
    {
        return this.codForNull;
    }

    public boolean getValOperador()
    {
        // Cached VAL_OPERADOR, false while the column is NULL.
        return this.valOperador;
    }

    /**
     * VAL_OPERADOR is stored as 1 or 0 although the field is a boolean.
     */
    public void setValOperador(boolean _valOperador)
    {
        this.valOperador = _valOperador;
        this.valOperadorModified = true;
        this.valOperadorNull = false;
    }

    /**
     * Flags VAL_OPERADOR for a NULL write of type NUMERIC.
     */
    public void setNullValOperador()
    {
        this.valOperador = false;
        this.valOperadorModified = true;
        this.valOperadorNull = true;
    }

    /**
     * Sums VAL_OPERADOR; with 0 or 1 values this equals the count of rows set to 1.
     */
    public static double sumValOperador(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "VAL_OPERADOR");
    }

    public boolean isNullValOperador()
    {
        return this.valOperadorNull;
    }

    /**
     * COD_TIPO_EV_ACT as text, never null; the stored field may still be null or the text "null".
     */
    public String getCodTipoEvAct()
    {
        if (this.codTipoEvAct == null)
        {
            return "";
        }
        else { if (this.codTipoEvAct.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoEvAct;
            }
        }
    }

    /**
     * Any String, including an empty one, becomes the value written to COD_TIPO_EV_ACT; only null
     * becomes NULL.
     */
    public void setCodTipoEvAct(String _codTipoEvAct)
    {
        this.codTipoEvAct = _codTipoEvAct;
        this.codTipoEvActModified = true;
        this.codTipoEvActNull = (this.codTipoEvAct == null);
    }

    /**
     * Clears COD_TIPO_EV_ACT and marks it modified, so the next update sets it to NULL.
     */
    public void setNullCodTipoEvAct()
    {
        this.codTipoEvAct = null;
        this.codTipoEvActModified = true;
        this.codTipoEvActNull = true;
    }

    public boolean isNullCodTipoEvAct()
    {
        return this.codTipoEvActNull;
    }

    public long getSms()
    {
        // A NULL SMS column reads as 0.
        return this.sms;
    }

    /**
     * Unlike the IND_ columns, SMS takes any long and is written unchanged, not folded to 1 or 0.
     */
    public void setSms(long _sms)
    {
        this.sms = _sms;
        this.smsModified = true;
        this.smsNull = false;
    }

    /**
     * Zeroes SMS and schedules a NULL write.
     */
    public void setNullSms()
    {
        this.sms = 0L;
        this.smsModified = true;
        this.smsNull = true;
    }

    /**
     * Sums the SMS column over the rows selected by _where.
     */
    public static double sumSms(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "SMS");
    }

    public boolean isNullSms()
    {
        return this.smsNull;
    }

    public boolean getIndBloqMensual()
    {
        // Returns the IND_BLOQ_MENSUAL boolean as loaded or set.
        return this.indBloqMensual;
    }

    /**
     * Marks IND_BLOQ_MENSUAL for the next write as 1 or 0.
     */
    public void setIndBloqMensual(boolean _indBloqMensual)
    {
        this.indBloqMensual = _indBloqMensual;
        this.indBloqMensualModified = true;
        this.indBloqMensualNull = false;
    }

    /**
     * Schedules IND_BLOQ_MENSUAL to be written as NULL.
     */
    public void setNullIndBloqMensual()
    {
        this.indBloqMensual = false;
        this.indBloqMensualModified = true;
        this.indBloqMensualNull = true;
    }

    /**
     * Counts IND_BLOQ_MENSUAL rows set to 1 among the matches, given 0 and 1 values only.
     */
    public static double sumIndBloqMensual(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_BLOQ_MENSUAL");
    }

    public boolean isNullIndBloqMensual()
    {
        return this.indBloqMensualNull;
    }

    public boolean getIndAnomaliaObli()
    {
        // False when IND_ANOMALIA_OBLI is NULL as well as when it is 0.
        return this.indAnomaliaObli;
    }

    /**
     * Records the value and makes IND_ANOMALIA_OBLI part of the next insert or update.
     */
    public void setIndAnomaliaObli(boolean _indAnomaliaObli)
    {
        this.indAnomaliaObli = _indAnomaliaObli;
        this.indAnomaliaObliModified = true;
        this.indAnomaliaObliNull = false;
    }

    /**
     * Prepares a NULL write for IND_ANOMALIA_OBLI.
     */
    public void setNullIndAnomaliaObli()
    {
        this.indAnomaliaObli = false;
        this.indAnomaliaObliModified = true;
        this.indAnomaliaObliNull = true;
    }

    /**
     * Sums IND_ANOMALIA_OBLI; no matching row gives 0.
     */
    public static double sumIndAnomaliaObli(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_ANOMALIA_OBLI");
    }

    public boolean isNullIndAnomaliaObli()
    {
        return this.indAnomaliaObliNull;
    }

    /**
     * COD_TIPO_ODC text with null and "null" folded to the empty string.
     */
    public String getCodTipoOdc()
    {
        if (this.codTipoOdc == null)
        {
            return "";
        }
        else { if (this.codTipoOdc.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoOdc;
            }
        }
    }

    /**
     * A null argument raises the Null flag, the same as setNullCodTipoOdc.
     */
    public void setCodTipoOdc(String _codTipoOdc)
    {
        this.codTipoOdc = _codTipoOdc;
        this.codTipoOdcModified = true;
        this.codTipoOdcNull = (this.codTipoOdc == null);
    }

    /**
     * Clears COD_TIPO_ODC and flags a NULL write of type VARCHAR.
     */
    public void setNullCodTipoOdc()
    {
        this.codTipoOdc = null;
        this.codTipoOdcModified = true;
        this.codTipoOdcNull = true;
    }

    public boolean isNullCodTipoOdc()
    {
        return this.codTipoOdcNull;
    }

    /**
     * COD_TIPO_INSTALACION text; the getter never returns null.
     */
    public String getCodTipoInstalacion()
    {
        if (this.codTipoInstalacion == null)
        {
            return "";
        }
        else { if (this.codTipoInstalacion.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoInstalacion;
            }
        }
    }

    /**
     * The value is stored unchanged, so leading or trailing blanks reach COD_TIPO_INSTALACION as
     * given.
     */
    public void setCodTipoInstalacion(String _codTipoInstalacion)
    {
        this.codTipoInstalacion = _codTipoInstalacion;
        this.codTipoInstalacionModified = true;
        this.codTipoInstalacionNull = (this.codTipoInstalacion == null);
    }

    /**
     * Marks COD_TIPO_INSTALACION to be written as NULL.
     */
    public void setNullCodTipoInstalacion()
    {
        this.codTipoInstalacion = null;
        this.codTipoInstalacionModified = true;
        this.codTipoInstalacionNull = true;
    }

    public boolean isNullCodTipoInstalacion()
    {
        return this.codTipoInstalacionNull;
    }

    public boolean getIndIae()
    {
        // Cached IND_IAE; false both for NULL and for 0.
        return this.indIae;
    }

    /**
     * IND_IAE is written as 1 for true, 0 for false.
     */
    public void setIndIae(boolean _indIae)
    {
        this.indIae = _indIae;
        this.indIaeModified = true;
        this.indIaeNull = false;
    }

    /**
     * Flags IND_IAE for NULL with type NUMERIC.
     */
    public void setNullIndIae()
    {
        this.indIae = false;
        this.indIaeModified = true;
        this.indIaeNull = true;
    }

    /**
     * Sums IND_IAE, which for 0 and 1 values counts the rows set to 1.
     */
    public static double sumIndIae(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_IAE");
    }

    public boolean isNullIndIae()
    {
        return this.indIaeNull;
    }

    /**
     * COD_TIPO_ALARMA, folded to the empty string when missing or spelled "null".
     */
    public String getCodTipoAlarma()
    {
        if (this.codTipoAlarma == null)
        {
            return "";
        }
        else { if (this.codTipoAlarma.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoAlarma;
            }
        }
    }

    /**
     * A non-null argument makes COD_TIPO_ALARMA part of the next write as text.
     */
    public void setCodTipoAlarma(String _codTipoAlarma)
    {
        this.codTipoAlarma = _codTipoAlarma;
        this.codTipoAlarmaModified = true;
        this.codTipoAlarmaNull = (this.codTipoAlarma == null);
    }

    /**
     * Makes COD_TIPO_ALARMA NULL on the next write.
     */
    public void setNullCodTipoAlarma()
    {
        this.codTipoAlarma = null;
        this.codTipoAlarmaModified = true;
        this.codTipoAlarmaNull = true;
    }

    public boolean isNullCodTipoAlarma()
    {
        return this.codTipoAlarmaNull;
    }

    /**
     * COD_SUBTIPO_ALARMA text; no check ties it to COD_TIPO_ALARMA here.
     */
    public String getCodSubtipoAlarma()
    {
        if (this.codSubtipoAlarma == null)
        {
            return "";
        }
        else { if (this.codSubtipoAlarma.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codSubtipoAlarma;
            }
        }
    }

    /**
     * Null-ness of the argument drives the Null flag for COD_SUBTIPO_ALARMA.
     */
    public void setCodSubtipoAlarma(String _codSubtipoAlarma)
    {
        this.codSubtipoAlarma = _codSubtipoAlarma;
        this.codSubtipoAlarmaModified = true;
        this.codSubtipoAlarmaNull = (this.codSubtipoAlarma == null);
    }

    /**
     * Clears COD_SUBTIPO_ALARMA and marks it for a NULL write.
     */
    public void setNullCodSubtipoAlarma()
    {
        this.codSubtipoAlarma = null;
        this.codSubtipoAlarmaModified = true;
        this.codSubtipoAlarmaNull = true;
    }

    public boolean isNullCodSubtipoAlarma()
    {
        return this.codSubtipoAlarmaNull;
    }

    public boolean getIndMostrar()
    {
        // Returns IND_MOSTRAR as last set or loaded.
        return this.indMostrar;
    }

    /**
     * IND_MOSTRAR joins the next write, bound as 1 or 0.
     */
    public void setIndMostrar(boolean _indMostrar)
    {
        this.indMostrar = _indMostrar;
        this.indMostrarModified = true;
        this.indMostrarNull = false;
    }

    /**
     * Schedules a NULL for IND_MOSTRAR; the value field becomes false.
     */
    public void setNullIndMostrar()
    {
        this.indMostrar = false;
        this.indMostrarModified = true;
        this.indMostrarNull = true;
    }

    /**
     * Sums IND_MOSTRAR over matching rows, giving the count of rows set to 1 when the column holds
     * 0 and 1.
     */
    public static double sumIndMostrar(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_MOSTRAR");
    }

    public boolean isNullIndMostrar()
    {
        return this.indMostrarNull;
    }

    public boolean getIndDoce()
    {
        // Cached IND_DOCE; false while the column is NULL.
        return this.indDoce;
    }

    /**
     * Records IND_DOCE as present and modified.
     */
    public void setIndDoce(boolean _indDoce)
    {
        this.indDoce = _indDoce;
        this.indDoceModified = true;
        this.indDoceNull = false;
    }

    /**
     * Prepares IND_DOCE for a NULL write.
     */
    public void setNullIndDoce()
    {
        this.indDoce = false;
        this.indDoceModified = true;
        this.indDoceNull = true;
    }

    /**
     * Adds up IND_DOCE across the rows selected by _where.
     */
    public static double sumIndDoce(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_DOCE");
    }

    public boolean isNullIndDoce()
    {
        return this.indDoceNull;
    }

    public boolean getAlarmaCom()
    {
        // Returns ALARMA_COM; the getter name has no Ind prefix but the column is handled like the
        // other indicators.
        return this.alarmaCom;
    }

    /**
     * ALARMA_COM is bound as 1 or 0 like the other boolean columns.
     */
    public void setAlarmaCom(boolean _alarmaCom)
    {
        this.alarmaCom = _alarmaCom;
        this.alarmaComModified = true;
        this.alarmaComNull = false;
    }

    /**
     * Flags ALARMA_COM for NULL with type NUMERIC.
     */
    public void setNullAlarmaCom()
    {
        this.alarmaCom = false;
        this.alarmaComModified = true;
        this.alarmaComNull = true;
    }

    /**
     * Sums ALARMA_COM over the matching rows, 0 when none match.
     */
    public static double sumAlarmaCom(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ALARMA_COM");
    }

    public boolean isNullAlarmaCom()
    {
        return this.alarmaComNull;
    }

    /**
     * COD_TIPO_DOCUM text with the same null and "null" folding as the other text getters.
     */
    public String getCodTipoDocum()
    {
        if (this.codTipoDocum == null)
        {
            return "";
        }
        else { if (this.codTipoDocum.equals("null"))
            {
                return "";
            }
            else
            {
                return this.codTipoDocum;
            }
        }
    }

    /**
     * Raises the Modified flag, putting COD_TIPO_DOCUM into the next SET list.
     */
    public void setCodTipoDocum(String _codTipoDocum)
    {
        this.codTipoDocum = _codTipoDocum;
        this.codTipoDocumModified = true;
        this.codTipoDocumNull = (this.codTipoDocum == null);
    }

    /**
     * Schedules COD_TIPO_DOCUM to be written as NULL.
     */
    public void setNullCodTipoDocum()
    {
        this.codTipoDocum = null;
        this.codTipoDocumModified = true;
        this.codTipoDocumNull = true;
    }

    public boolean isNullCodTipoDocum()
    {
        return this.codTipoDocumNull;
    }

    public boolean getFlagActivaSmsCorreo()
    {
        // FLAG_ACTIVA_SMS_CORREO as a boolean; false while NULL.
        return this.flagActivaSmsCorreo;
    }

    /**
     * Written as 1 or 0 into FLAG_ACTIVA_SMS_CORREO on the next insert or update.
     */
    public void setFlagActivaSmsCorreo(boolean _flagActivaSmsCorreo)
    {
        this.flagActivaSmsCorreo = _flagActivaSmsCorreo;
        this.flagActivaSmsCorreoModified = true;
        this.flagActivaSmsCorreoNull = false;
    }

    /**
     * Makes FLAG_ACTIVA_SMS_CORREO NULL on the next write.
     */
    public void setNullFlagActivaSmsCorreo()
    {
        this.flagActivaSmsCorreo = false;
        this.flagActivaSmsCorreoModified = true;
        this.flagActivaSmsCorreoNull = true;
    }

    /**
     * Sums FLAG_ACTIVA_SMS_CORREO, counting the rows set to 1 when values are 0 or 1.
     */
    public static double sumFlagActivaSmsCorreo(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "FLAG_ACTIVA_SMS_CORREO");
    }

    public boolean isNullFlagActivaSmsCorreo()
    {
        return this.flagActivaSmsCorreoNull;
    }

    public boolean getActivoConsulta()
    {
        // Cached ACTIVO_CONSULTA value.
        return this.activoConsulta;
    }

    /**
     * Marks ACTIVO_CONSULTA as present and modified.
     */
    public void setActivoConsulta(boolean _activoConsulta)
    {
        this.activoConsulta = _activoConsulta;
        this.activoConsultaModified = true;
        this.activoConsultaNull = false;
    }

    /**
     * Flags ACTIVO_CONSULTA for a NULL write.
     */
    public void setNullActivoConsulta()
    {
        this.activoConsulta = false;
        this.activoConsultaModified = true;
        this.activoConsultaNull = true;
    }

    /**
     * Sums ACTIVO_CONSULTA across the rows matching _where.
     */
    public static double sumActivoConsulta(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ACTIVO_CONSULTA");
    }

    public boolean isNullActivoConsulta()
    {
        return this.activoConsultaNull;
    }

    public boolean getUltimaVersion()
    {
        // ULTIMA_VERSION as loaded or set; false while NULL.
        return this.ultimaVersion;
    }

    /**
     * ULTIMA_VERSION is bound as 1 or 0; it has no link to the OPTIMIST_LOCK counter in this
     * class.
     */
    public void setUltimaVersion(boolean _ultimaVersion)
    {
        this.ultimaVersion = _ultimaVersion;
        this.ultimaVersionModified = true;
        this.ultimaVersionNull = false;
    }

    /**
     * Schedules ULTIMA_VERSION for NULL.
     */
    public void setNullUltimaVersion()
    {
        this.ultimaVersion = false;
        this.ultimaVersionModified = true;
        this.ultimaVersionNull = true;
    }

    /**
     * Sums ULTIMA_VERSION; with 0 and 1 values, the number of matching rows set to 1.
     */
    public static double sumUltimaVersion(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ULTIMA_VERSION");
    }

    public boolean isNullUltimaVersion()
    {
        return this.ultimaVersionNull;
    }

    public boolean getAdmAuto()
    {
        // Cached ADM_AUTO boolean.
        return this.admAuto;
    }

    /**
     * ADM_AUTO joins the next write, bound as 1 or 0.
     */
    public void setAdmAuto(boolean _admAuto)
    {
        this.admAuto = _admAuto;
        this.admAutoModified = true;
        this.admAutoNull = false;
    }

    /**
     * Prepares ADM_AUTO for a NULL write with type NUMERIC.
     */
    public void setNullAdmAuto()
    {
        this.admAuto = false;
        this.admAutoModified = true;
        this.admAutoNull = true;
    }

    /**
     * Sums ADM_AUTO over the rows selected by _where.
     */
    public static double sumAdmAuto(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "ADM_AUTO");
    }

    public boolean isNullAdmAuto()
    {
        return this.admAutoNull;
    }

    public boolean getIndVege()
    {
        // IND_VEGE as last set or loaded; false for NULL.
        return this.indVege;
    }

    /**
     * Marks IND_VEGE as present and modified.
     */
    public void setIndVege(boolean _indVege)
    {
        this.indVege = _indVege;
        this.indVegeModified = true;
        this.indVegeNull = false;
    }

    /**
     * Makes IND_VEGE NULL on the next write.
     */
    public void setNullIndVege()
    {
        this.indVege = false;
        this.indVegeModified = true;
        this.indVegeNull = true;
    }

    /**
     * Adds up IND_VEGE over matching rows.
     */
    public static double sumIndVege(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_VEGE");
    }

    public boolean isNullIndVege()
    {
        return this.indVegeNull;
    }

    public boolean getIndEmailAuto()
    {
        // Cached IND_EMAIL_AUTO.
        return this.indEmailAuto;
    }

    /**
     * IND_EMAIL_AUTO is written as 1 for true and 0 for false.
     */
    public void setIndEmailAuto(boolean _indEmailAuto)
    {
        this.indEmailAuto = _indEmailAuto;
        this.indEmailAutoModified = true;
        this.indEmailAutoNull = false;
    }

    /**
     * Schedules IND_EMAIL_AUTO for NULL.
     */
    public void setNullIndEmailAuto()
    {
        this.indEmailAuto = false;
        this.indEmailAutoModified = true;
        this.indEmailAutoNull = true;
    }

    /**
     * Sums IND_EMAIL_AUTO, 0 when no row matches.
     */
    public static double sumIndEmailAuto(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "IND_EMAIL_AUTO");
    }

    public boolean isNullIndEmailAuto()
    {
        return this.indEmailAutoNull;
    }

    /**
     * ID_USER_EMAIL is text despite the Id prefix, and is folded like the other text getters.
     */
    public String getIdUserEmail()
    {
        if (this.idUserEmail == null)
        {
            return "";
        }
        else { if (this.idUserEmail.equals("null"))
            {
                return "";
            }
            else
            {
                return this.idUserEmail;
            }
        }
    }

    /**
     * Stores ID_USER_EMAIL as a String; it is bound with setString, not setLong.
     */
    public void setIdUserEmail(String _idUserEmail)
    {
        this.idUserEmail = _idUserEmail;
        this.idUserEmailModified = true;
        this.idUserEmailNull = (this.idUserEmail == null);
    }

    /**
     * Clears ID_USER_EMAIL and marks it for a NULL write of type VARCHAR.
     */
    public void setNullIdUserEmail()
    {
        this.idUserEmail = null;
        this.idUserEmailModified = true;
        this.idUserEmailNull = true;
    }

    /**
     * True only for a real null in ID_USER_EMAIL, not for the text "null".
     */
    public boolean isNullIdUserEmail()
    {
        return this.idUserEmailNull;
    }

    /**
     * USER_EMAIL text; the value is not checked for any format here.
     */
    public String getUserEmail()
    {
        if (this.userEmail == null)
        {
            return "";
        }
        else { if (this.userEmail.equals("null"))
            {
                return "";
            }
            else
            {
                return this.userEmail;
            }
        }
    }

    /**
     * The argument is stored as given, so any validation must happen before this call.
     */
    public void setUserEmail(String _userEmail)
    {
        this.userEmail = _userEmail;
        this.userEmailModified = true;
        this.userEmailNull = (this.userEmail == null);
    }

    /**
     * Schedules USER_EMAIL to be written as NULL.
     */
    public void setNullUserEmail()
    {
        this.userEmail = null;
        this.userEmailModified = true;
        this.userEmailNull = true;
    }

    /**
     * Distinguishes a NULL USER_EMAIL from an empty string, which the getter cannot.
     */
    public boolean isNullUserEmail()
    {
        return this.userEmailNull;
    }

    public long getPrioridad()
    {
        // A NULL PRIORIDAD reads as 0.
        return this.prioridad;
    }

    /**
     * Any long is accepted and bound with setLong into PRIORIDAD.
     */
    public void setPrioridad(long _prioridad)
    {
        this.prioridad = _prioridad;
        this.prioridadModified = true;
        this.prioridadNull = false;
    }

    /**
     * Zeroes PRIORIDAD and schedules a NULL write.
     */
    public void setNullPrioridad()
    {
        this.prioridad = 0L;
        this.prioridadModified = true;
        this.prioridadNull = true;
    }

    /**
     * Sums PRIORIDAD over the rows matching _where.
     */
    public static double sumPrioridad(Connection _connection, String _where) throws SQLException
    {
        return CenopeRelaEvAct.sumByCriteria(_connection, _where, "PRIORIDAD");
    }

    /**
     * True while PRIORIDAD has no value, including on a new object.
     */
    public boolean isNullPrioridad()
    {
        return this.prioridadNull;
    }

/**
 * Builds a new instance field by field through the public setters, so every column of the copy is
 * marked modified and a later insert on it writes all 43 columns. Null columns are copied with the
 * setNull methods; text fields go through their getters, so a field holding the text "null"
 * arrives in the copy as the empty string, still non-null. The date uses setFecHorActExtended to
 * skip the helper that setFecHorAct applies, and the Date object itself is shared with the source
 * rather than cloned.
 */
public CenopeRelaEvAct copy()
{
    // The new object starts with every Null flag true; each branch below overwrites that for one
    // column.
    CenopeRelaEvAct newObj = new CenopeRelaEvAct();
    if (this.idRelaEvActNull)
    {
        newObj.setNullIdRelaEvAct();
    }
    else
    {
        newObj.setIdRelaEvAct(this.getIdRelaEvAct());
    }
    if (this.codUsuarioActNull)
    {
        newObj.setNullCodUsuarioAct();
    }
    else
    {
        newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    }
    // The date branch tests the Null flag, not the field, so a null date with its flag cleared
    // would reach setFecHorActExtended as null and be marked null there.
    if (this.fecHorActNull)
    {
        newObj.setNullFecHorAct();
    }
    else
    {
        newObj.setFecHorActExtended(this.getFecHorAct());
    }
    // The counter is copied too, so update or delete on the copy matches the same row version as
    // the source.
    if (this.optimistLockNull)
    {
        newObj.setNullOptimistLock();
    }
    else
    {
        newObj.setOptimistLock(this.getOptimistLock());
    }
    if (this.codTipoApunteNull)
    {
        newObj.setNullCodTipoApunte();
    }
    else
    {
        newObj.setCodTipoApunte(this.getCodTipoApunte());
    }
    if (this.codTipoGeneracionNull)
    {
        newObj.setNullCodTipoGeneracion();
    }
    else
    {
        newObj.setCodTipoGeneracion(this.getCodTipoGeneracion());
    }
    if (this.desNombreEvActNull)
    {
        newObj.setNullDesNombreEvAct();
    }
    else
    {
        newObj.setDesNombreEvAct(this.getDesNombreEvAct());
    }
    if (this.codInstalacionNull)
    {
        newObj.setNullCodInstalacion();
    }
    else
    {
        newObj.setCodInstalacion(this.getCodInstalacion());
    }
    if (this.codNodoAsociadoNull)
    {
        newObj.setNullCodNodoAsociado();
    }
    else
    {
        newObj.setCodNodoAsociado(this.getCodNodoAsociado());
    }
    if (this.desPlantillaNull)
    {
        newObj.setNullDesPlantilla();
    }
    else
    {
        newObj.setDesPlantilla(this.getDesPlantilla());
    }
    if (this.indActualVisibleNull)
    {
        newObj.setNullIndActualVisible();
    }
    else
    {
        newObj.setIndActualVisible(this.getIndActualVisible());
    }
    if (this.numOcurrenciasNull)
    {
        newObj.setNullNumOcurrencias();
    }
    else
    {
        newObj.setNumOcurrencias(this.getNumOcurrencias());
    }
    if (this.idComunFormulaNull)
    {
        newObj.setNullIdComunFormula();
    }
    else
    {
        newObj.setIdComunFormula(this.getIdComunFormula());
    }
    if (this.idEvActRefNull)
    {
        newObj.setNullIdEvActRef();
    }
    else
    {
        newObj.setIdEvActRef(this.getIdEvActRef());
    }
    if (this.indActivadoNull)
    {
        newObj.setNullIndActivado();
    }
    else
    {
        newObj.setIndActivado(this.getIndActivado());
    }
    if (this.indRelevanteNull)
    {
        newObj.setNullIndRelevante();
    }
    else
    {
        newObj.setIndRelevante(this.getIndRelevante());
    }
    if (this.indAnomaliaNull)
    {
        newObj.setNullIndAnomalia();
    }
    else
    {
        newObj.setIndAnomalia(this.getIndAnomalia());
    }
    if (this.indAnomaliaAutoNull)
    {
        newObj.setNullIndAnomaliaAuto();
    }
    else
    {
        newObj.setIndAnomaliaAuto(this.getIndAnomaliaAuto());
    }
    if (this.codEquipoAfectadoNull)
    {
        newObj.setNullCodEquipoAfectado();
    }
    else
    {
        newObj.setCodEquipoAfectado(this.getCodEquipoAfectado());
    }
    if (this.codForNull)
    {
        newObj.setNullCodFor();
    }
    else
    {
        newObj.setCodFor(this.getCodFor());
    }
    if (this.valOperadorNull)
    {
        newObj.setNullValOperador();
    }
    else
    {
        newObj.setValOperador(this.getValOperador());
    }
    if (this.codTipoEvActNull)
    {
        newObj.setNullCodTipoEvAct();
    }
    else
    {
        newObj.setCodTipoEvAct(this.getCodTipoEvAct());
    }
    if (this.smsNull)
    {
        newObj.setNullSms();
    }
    else
    {
        newObj.setSms(this.getSms());
    }
    if (this.indBloqMensualNull)
    {
        newObj.setNullIndBloqMensual();
    }
    else
    {
        newObj.setIndBloqMensual(this.getIndBloqMensual());
    }
    if (this.indAnomaliaObliNull)
    {
        newObj.setNullIndAnomaliaObli();
    }
    else
    {
        newObj.setIndAnomaliaObli(this.getIndAnomaliaObli());
    }
    if (this.codTipoOdcNull)
    {
        newObj.setNullCodTipoOdc();
    }
    else
    {
        newObj.setCodTipoOdc(this.getCodTipoOdc());
    }
    if (this.codTipoInstalacionNull)
    {
        newObj.setNullCodTipoInstalacion();
    }
    else
    {
        newObj.setCodTipoInstalacion(this.getCodTipoInstalacion());
    }
    if (this.indIaeNull)
    {
        newObj.setNullIndIae();
    }
    else
    {
        newObj.setIndIae(this.getIndIae());
    }
    if (this.codTipoAlarmaNull)
    {
        newObj.setNullCodTipoAlarma();
    }
    else
    {
        newObj.setCodTipoAlarma(this.getCodTipoAlarma());
    }
    if (this.codSubtipoAlarmaNull)
    {
        newObj.setNullCodSubtipoAlarma();
    }
    else
    {
        newObj.setCodSubtipoAlarma(this.getCodSubtipoAlarma());
    }
    if (this.indMostrarNull)
    {
        newObj.setNullIndMostrar();
    }
    else
    {
        newObj.setIndMostrar(this.getIndMostrar());
    }
    if (this.indDoceNull)
    {
        newObj.setNullIndDoce();
    }
    else
    {
        newObj.setIndDoce(this.getIndDoce());
    }
    if (this.alarmaComNull)
    {
        newObj.setNullAlarmaCom();
    }
    else
    {
        newObj.setAlarmaCom(this.getAlarmaCom());
    }
    if (this.codTipoDocumNull)
    {
        newObj.setNullCodTipoDocum();
    }
    else
    {
        newObj.setCodTipoDocum(this.getCodTipoDocum());
    }
    if (this.flagActivaSmsCorreoNull)
    {
        newObj.setNullFlagActivaSmsCorreo();
    }
    else
    {
        newObj.setFlagActivaSmsCorreo(this.getFlagActivaSmsCorreo());
    }
    if (this.activoConsultaNull)
    {
        newObj.setNullActivoConsulta();
    }
    else
    {
        newObj.setActivoConsulta(this.getActivoConsulta());
    }
    if (this.ultimaVersionNull)
    {
        newObj.setNullUltimaVersion();
    }
    else
    {
        newObj.setUltimaVersion(this.getUltimaVersion());
    }
    if (this.admAutoNull)
    {
        newObj.setNullAdmAuto();
    }
    else
    {
        newObj.setAdmAuto(this.getAdmAuto());
    }
    if (this.indVegeNull)
    {
        newObj.setNullIndVege();
    }
    else
    {
        newObj.setIndVege(this.getIndVege());
    }
    if (this.indEmailAutoNull)
    {
        newObj.setNullIndEmailAuto();
    }
    else
    {
        newObj.setIndEmailAuto(this.getIndEmailAuto());
    }
    if (this.idUserEmailNull)
    {
        newObj.setNullIdUserEmail();
    }
    else
    {
        newObj.setIdUserEmail(this.getIdUserEmail());
    }
    if (this.userEmailNull)
    {
        newObj.setNullUserEmail();
    }
    else
    {
        newObj.setUserEmail(this.getUserEmail());
    }
    if (this.prioridadNull)
    {
        newObj.setNullPrioridad();
    }
    else
    {
        newObj.setPrioridad(this.getPrioridad());
    }
    // The copy's Modified flags are all true; call resetModifiedFlags on it if it should not write
    // anything yet.
    return newObj;
}

/**
 * Clears every Modified flag, leaving values and Null flags as they are; called after
 * loadResultSet and after a successful insert, insertAll or update, so the object then counts as
 * matching its row.
 */
protected void resetModifiedFlags()
{
    idRelaEvActModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    codTipoApunteModified = false;
    codTipoGeneracionModified = false;
    desNombreEvActModified = false;
    codInstalacionModified = false;
    codNodoAsociadoModified = false;
    desPlantillaModified = false;
    indActualVisibleModified = false;
    numOcurrenciasModified = false;
    idComunFormulaModified = false;
    idEvActRefModified = false;
    indActivadoModified = false;
    indRelevanteModified = false;
    indAnomaliaModified = false;
    indAnomaliaAutoModified = false;
    codEquipoAfectadoModified = false;
    codForModified = false;
    valOperadorModified = false;
    codTipoEvActModified = false;
    smsModified = false;
    indBloqMensualModified = false;
    indAnomaliaObliModified = false;
    codTipoOdcModified = false;
    codTipoInstalacionModified = false;
    indIaeModified = false;
    codTipoAlarmaModified = false;
    codSubtipoAlarmaModified = false;
    indMostrarModified = false;
    indDoceModified = false;
    alarmaComModified = false;
    codTipoDocumModified = false;
    flagActivaSmsCorreoModified = false;
    activoConsultaModified = false;
    ultimaVersionModified = false;
    admAutoModified = false;
    indVegeModified = false;
    indEmailAutoModified = false;
    idUserEmailModified = false;
    userEmailModified = false;
    prioridadModified = false;
}

/**
 * Raises every Modified flag, including the counter's; delete calls it so the object, which keeps
 * its values, would be written in full by a following insert.
 */
protected void setModifiedFlags()
{
    idRelaEvActModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    codTipoApunteModified = true;
    codTipoGeneracionModified = true;
    desNombreEvActModified = true;
    codInstalacionModified = true;
    codNodoAsociadoModified = true;
    desPlantillaModified = true;
    indActualVisibleModified = true;
    numOcurrenciasModified = true;
    idComunFormulaModified = true;
    idEvActRefModified = true;
    indActivadoModified = true;
    indRelevanteModified = true;
    indAnomaliaModified = true;
    indAnomaliaAutoModified = true;
    codEquipoAfectadoModified = true;
    codForModified = true;
    valOperadorModified = true;
    codTipoEvActModified = true;
    smsModified = true;
    indBloqMensualModified = true;
    indAnomaliaObliModified = true;
    codTipoOdcModified = true;
    codTipoInstalacionModified = true;
    indIaeModified = true;
    codTipoAlarmaModified = true;
    codSubtipoAlarmaModified = true;
    indMostrarModified = true;
    indDoceModified = true;
    alarmaComModified = true;
    codTipoDocumModified = true;
    flagActivaSmsCorreoModified = true;
    activoConsultaModified = true;
    ultimaVersionModified = true;
    admAutoModified = true;
    indVegeModified = true;
    indEmailAutoModified = true;
    idUserEmailModified = true;
    userEmailModified = true;
    prioridadModified = true;
}

    /**
     * Builds an INSERT listing only the modified columns plus OPTIMIST_LOCK, binds the values in
     * the same order, and stores the new row with counter 1. Columns never set are left out, so
     * the database applies its own defaults to them. On success the Modified flags are cleared and
     * true is returned; failures surface as SQLException.
     */
    public boolean insert(Connection _connection)
            throws SQLException
    {
        // The two buffers grow in step: strColumns receives each quoted column name and strValues
        // one placeholder.
        StringBuffer strColumns = new StringBuffer(711);
        StringBuffer strValues = new StringBuffer(129);
        // Separator written before each entry: a space for the first one and a comma afterwards,
        // so no list ever starts with a comma.
        char cFirstTime = ' ';
        // Each block adds a column only when its Modified flag is set; the bind phase below must
        // test the same flags in the same order, or values land on the wrong placeholders.
        if (idRelaEvActModified)
        {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, which in SQL makes them quoted
            // identifiers whose case must match the table definition.
            strColumns.append('"');
            strColumns.append("ID_RELA_EV_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Blocks follow field declaration order except that OPTIMIST_LOCK, declared fourth, is
        // handled after all data columns.
        if (codTipoApunteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_APUNTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoGeneracionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_GENERACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desNombreEvActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_NOMBRE_EV_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codInstalacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INSTALACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNodoAsociadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desPlantillaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_PLANTILLA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indActualVisibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ACTUAL_VISIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (numOcurrenciasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_OCURRENCIAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idComunFormulaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COMUN_FORMULA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idEvActRefModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_EV_ACT_REF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indActivadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ACTIVADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indRelevanteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_RELEVANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indAnomaliaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ANOMALIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indAnomaliaAutoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ANOMALIA_AUTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codEquipoAfectadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_EQUIPO_AFECTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codForModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_FOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (valOperadorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAL_OPERADOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoEvActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_EV_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (smsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SMS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indBloqMensualModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_BLOQ_MENSUAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indAnomaliaObliModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ANOMALIA_OBLI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoOdcModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_ODC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoInstalacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_INSTALACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indIaeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_IAE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoAlarmaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_ALARMA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codSubtipoAlarmaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_SUBTIPO_ALARMA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indMostrarModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_MOSTRAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indDoceModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_DOCE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (alarmaComModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ALARMA_COM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoDocumModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_DOCUM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (flagActivaSmsCorreoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLAG_ACTIVA_SMS_CORREO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (activoConsultaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ACTIVO_CONSULTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (ultimaVersionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ULTIMA_VERSION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (admAutoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ADM_AUTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indVegeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_VEGE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indEmailAutoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_EMAIL_AUTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idUserEmailModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_USER_EMAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (userEmailModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_EMAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (prioridadModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PRIORIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended after the modified columns on every call, whatever its own
        // Modified flag says. Example: with only the key and COD_USUARIO_ACT modified, the lists
        // become "ID_RELA_EV_ACT","COD_USUARIO_ACT","OPTIMIST_LOCK" and ?,?,? with a leading
        // space.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 42 reserved characters are exactly the fixed text appended next: 31 for the INSERT
        // INTO prefix with its parenthesis, 10 for the VALUES joint and 1 for the closing
        // parenthesis.
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_EV_ACT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC placeholder positions start at 1; iIndex advances only for listed columns, keeping
        // each bind aligned with strColumns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding repeats the Modified tests of the list-building phase in the same order.
            if (idRelaEvActModified)
            {
                // A modified column whose Null flag is set is bound as SQL NULL with a type code
                // matching its Java type: NUMERIC for longs and booleans, VARCHAR for text, DATE
                // for the date.
                if (idRelaEvActNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idRelaEvAct);
                }
                iIndex++;
            }
            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // The date is sent as a Timestamp of the same milliseconds, so a time part set
                    // through setFecHorActExtended is kept.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            // COD_TIPO_APUNTE lands at position 4 only when the three earlier columns were all
            // modified; otherwise it takes the next free position, which is why positions are
            // counted rather than fixed.
            if (codTipoApunteModified)
            {
                if (codTipoApunteNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoApunte);
                }
                iIndex++;
            }
            if (codTipoGeneracionModified)
            {
                if (codTipoGeneracionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoGeneracion);
                }
                iIndex++;
            }
            if (desNombreEvActModified)
            {
                if (desNombreEvActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.desNombreEvAct);
                }
                iIndex++;
            }
            if (codInstalacionModified)
            {
                if (codInstalacionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codInstalacion);
                }
                iIndex++;
            }
            if (codNodoAsociadoModified)
            {
                if (codNodoAsociadoNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codNodoAsociado);
                }
                iIndex++;
            }
            if (desPlantillaModified)
            {
                if (desPlantillaNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.desPlantilla);
                }
                iIndex++;
            }
            if (indActualVisibleModified)
            {
                if (indActualVisibleNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    // Booleans become the integers 1 or 0, the same encoding insertAll and update
                    // use.
                    if (this.indActualVisible)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (numOcurrenciasModified)
            {
                if (numOcurrenciasNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.numOcurrencias);
                }
                iIndex++;
            }
            if (idComunFormulaModified)
            {
                if (idComunFormulaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idComunFormula);
                }
                iIndex++;
            }
            if (idEvActRefModified)
            {
                if (idEvActRefNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idEvActRef);
                }
                iIndex++;
            }
            if (indActivadoModified)
            {
                if (indActivadoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indActivado)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indRelevanteModified)
            {
                if (indRelevanteNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indRelevante)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indAnomaliaModified)
            {
                if (indAnomaliaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indAnomalia)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indAnomaliaAutoModified)
            {
                if (indAnomaliaAutoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indAnomaliaAuto)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (codEquipoAfectadoModified)
            {
                if (codEquipoAfectadoNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codEquipoAfectado);
                }
                iIndex++;
            }
            if (codForModified)
            {
                if (codForNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.codFor);
                }
                iIndex++;
            }
            if (valOperadorModified)
            {
                if (valOperadorNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.valOperador)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (codTipoEvActModified)
            {
                if (codTipoEvActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoEvAct);
                }
                iIndex++;
            }
            if (smsModified)
            {
                if (smsNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.sms);
                }
                iIndex++;
            }
            if (indBloqMensualModified)
            {
                if (indBloqMensualNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indBloqMensual)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indAnomaliaObliModified)
            {
                if (indAnomaliaObliNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indAnomaliaObli)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (codTipoOdcModified)
            {
                if (codTipoOdcNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoOdc);
                }
                iIndex++;
            }
            if (codTipoInstalacionModified)
            {
                if (codTipoInstalacionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoInstalacion);
                }
                iIndex++;
            }
            if (indIaeModified)
            {
                if (indIaeNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indIae)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (codTipoAlarmaModified)
            {
                if (codTipoAlarmaNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoAlarma);
                }
                iIndex++;
            }
            if (codSubtipoAlarmaModified)
            {
                if (codSubtipoAlarmaNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codSubtipoAlarma);
                }
                iIndex++;
            }
            if (indMostrarModified)
            {
                if (indMostrarNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indMostrar)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indDoceModified)
            {
                if (indDoceNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indDoce)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (alarmaComModified)
            {
                if (alarmaComNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.alarmaCom)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (codTipoDocumModified)
            {
                if (codTipoDocumNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codTipoDocum);
                }
                iIndex++;
            }
            if (flagActivaSmsCorreoModified)
            {
                if (flagActivaSmsCorreoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.flagActivaSmsCorreo)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (activoConsultaModified)
            {
                if (activoConsultaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.activoConsulta)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (ultimaVersionModified)
            {
                if (ultimaVersionNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.ultimaVersion)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (admAutoModified)
            {
                if (admAutoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.admAuto)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indVegeModified)
            {
                if (indVegeNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indVege)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (indEmailAutoModified)
            {
                if (indEmailAutoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (this.indEmailAuto)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (idUserEmailModified)
            {
                if (idUserEmailNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.idUserEmail);
                }
                iIndex++;
            }
            if (userEmailModified)
            {
                if (userEmailNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.userEmail);
                }
                iIndex++;
            }
            // The last data column; after it iIndex points at the placeholder added for
            // OPTIMIST_LOCK.
            if (prioridadModified)
            {
                if (prioridadNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.prioridad);
                }
                iIndex++;
            }
            // A new row always starts at counter value 1.
            ps.setLong(iIndex, 1L);
            // The in-memory counter becomes 1 before the statement runs, so if executeUpdate
            // throws, the object still reports 1 and its Modified flags stay raised.
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            // Closing in finally releases the statement whether or not executeUpdate succeeded; an
            // SQLException still propagates to the caller.
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only after a successful execute; with the flags cleared, an immediate update
        // finds nothing to write and returns without touching the database.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column with the fixed SQL_INSERT_ALL statement, ignoring the Modified flags, so
     * columns never set are inserted as NULL instead of being left to database defaults. Binding
     * follows the column order of that constant over 43 positions, ending with OPTIMIST_LOCK set
     * to 1. On success the Modified flags are cleared.
     */
    public boolean insertAll(Connection _connection)
            throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // No Modified test here: each field is bound, as NULL when its Null flag is set, so
            // every placeholder receives a value.
            if (idRelaEvActNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idRelaEvAct);
            }
            iIndex++;
            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull)
            {
                // The date column uses type DATE for NULL and a Timestamp for a value, as in
                // insert.
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if (codTipoApunteNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoApunte);
            }
            iIndex++;
            if (codTipoGeneracionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoGeneracion);
            }
            iIndex++;
            if (desNombreEvActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.desNombreEvAct);
            }
            iIndex++;
            if (codInstalacionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codInstalacion);
            }
            iIndex++;
            if (codNodoAsociadoNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;
            if (desPlantillaNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.desPlantilla);
            }
            iIndex++;
            if (indActualVisibleNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                // Same 1 or 0 encoding as insert, written as a conditional expression.
                ps.setInt(iIndex, (this.indActualVisible)?1:0);
            }
            iIndex++;
            if (numOcurrenciasNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.numOcurrencias);
            }
            iIndex++;
            if (idComunFormulaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idComunFormula);
            }
            iIndex++;
            if (idEvActRefNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idEvActRef);
            }
            iIndex++;
            if (indActivadoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indActivado)?1:0);
            }
            iIndex++;
            if (indRelevanteNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indRelevante)?1:0);
            }
            iIndex++;
            if (indAnomaliaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indAnomalia)?1:0);
            }
            iIndex++;
            if (indAnomaliaAutoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indAnomaliaAuto)?1:0);
            }
            iIndex++;
            if (codEquipoAfectadoNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codEquipoAfectado);
            }
            iIndex++;
            if (codForNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.codFor);
            }
            iIndex++;
            if (valOperadorNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.valOperador)?1:0);
            }
            iIndex++;
            if (codTipoEvActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoEvAct);
            }
            iIndex++;
            if (smsNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.sms);
            }
            iIndex++;
            if (indBloqMensualNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indBloqMensual)?1:0);
            }
            iIndex++;
            if (indAnomaliaObliNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indAnomaliaObli)?1:0);
            }
            iIndex++;
            if (codTipoOdcNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoOdc);
            }
            iIndex++;
            if (codTipoInstalacionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoInstalacion);
            }
            iIndex++;
            if (indIaeNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indIae)?1:0);
            }
            iIndex++;
            if (codTipoAlarmaNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoAlarma);
            }
            iIndex++;
            if (codSubtipoAlarmaNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codSubtipoAlarma);
            }
            iIndex++;
            if (indMostrarNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indMostrar)?1:0);
            }
            iIndex++;
            if (indDoceNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indDoce)?1:0);
            }
            iIndex++;
            if (alarmaComNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.alarmaCom)?1:0);
            }
            iIndex++;
            if (codTipoDocumNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codTipoDocum);
            }
            iIndex++;
            if (flagActivaSmsCorreoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.flagActivaSmsCorreo)?1:0);
            }
            iIndex++;
            if (activoConsultaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.activoConsulta)?1:0);
            }
            iIndex++;
            if (ultimaVersionNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.ultimaVersion)?1:0);
            }
            iIndex++;
            if (admAutoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.admAuto)?1:0);
            }
            iIndex++;
            if (indVegeNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indVege)?1:0);
            }
            iIndex++;
            if (indEmailAutoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (this.indEmailAuto)?1:0);
            }
            iIndex++;
            if (idUserEmailNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.idUserEmail);
            }
            iIndex++;
            if (userEmailNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.userEmail);
            }
            iIndex++;
            if (prioridadNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.prioridad);
            }
            // After the 42 data columns iIndex is 43, the position of OPTIMIST_LOCK in
            // SQL_INSERT_ALL.
            iIndex++;
            ps.setLong(iIndex, 1L);
            // As in insert, the counter is set in memory before the statement executes.
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Clears the flags raised by setOptimistLock and by earlier setters, leaving the object
        // matching the row just written.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes only modified columns with UPDATE ... SET ... WHERE ID_RELA_EV_ACT=? AND
     * OPTIMIST_LOCK=?, advancing the counter in the same statement. If no data column is modified
     * it returns true without executing anything. When no row matches the key and the counter held
     * in memory, it throws GcgcCorruptedRegisterException and leaves the object's counter and
     * flags unchanged.
     */
    public boolean update(Connection _connection)
            throws SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        // Collects the SET list as NAME=? entries separated by commas, unquoted unlike the insert
        // column list.
        StringBuffer strSet = new StringBuffer(797);
        char cFirstTime = ' ';
        // Tracks whether any data column was listed; OPTIMIST_LOCK alone does not count, so an
        // object with nothing changed never issues a statement.
        boolean hasColumnToUpdate = false;
        // Overwritten before use whenever the statement runs.
        long lNextOptimistLock = 1;
        // The SET list follows the same column order and Modified tests as insert, and the bind
        // phase must keep that order.
        if (idRelaEvActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_EV_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoApunteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_APUNTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoGeneracionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_GENERACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desNombreEvActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_NOMBRE_EV_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codInstalacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_INSTALACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codNodoAsociadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desPlantillaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_PLANTILLA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indActualVisibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_ACTUAL_VISIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numOcurrenciasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_OCURRENCIAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idComunFormulaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_COMUN_FORMULA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEvActRefModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_EV_ACT_REF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indActivadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_ACTIVADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indRelevanteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_RELEVANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indAnomaliaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_ANOMALIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indAnomaliaAutoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_ANOMALIA_AUTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEquipoAfectadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_EQUIPO_AFECTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codForModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_FOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (valOperadorModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VAL_OPERADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoEvActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_EV_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (smsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("SMS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indBloqMensualModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_BLOQ_MENSUAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indAnomaliaObliModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_ANOMALIA_OBLI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoOdcModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_ODC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoInstalacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_INSTALACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indIaeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_IAE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoAlarmaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_ALARMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codSubtipoAlarmaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_SUBTIPO_ALARMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMostrarModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_MOSTRAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indDoceModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_DOCE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (alarmaComModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ALARMA_COM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoDocumModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_DOCUM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flagActivaSmsCorreoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLAG_ACTIVA_SMS_CORREO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (activoConsultaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ACTIVO_CONSULTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ultimaVersionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ULTIMA_VERSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (admAutoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ADM_AUTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indVegeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_VEGE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indEmailAutoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_EMAIL_AUTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserEmailModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_USER_EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (userEmailModified)
        {
            strSet.append(cFirstTime);
            strSet.append("USER_EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (prioridadModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PRIORIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK=? is appended even when nothing else was; the buffer is simply discarded
        // if hasColumnToUpdate stays false.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {
            // 73 covers the fixed text: 30 characters for the UPDATE prefix and 43 for the WHERE
            // clause.
            StringBuffer strSentence = new StringBuffer(73 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_EV_ACT SET ");
            strSentence.append(strSet);
            // The WHERE clause matches on the key and on the counter as held here; if another
            // update has advanced OPTIMIST_LOCK since this object was loaded, the statement
            // matches nothing.
            strSentence.append(" WHERE ID_RELA_EV_ACT=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding runs in the order the SET list was built and skips unmodified columns,
                // so positions shift with the set of changed fields.
                if (idRelaEvActModified)
                {
                    if (idRelaEvActNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        // Because the same field supplies the WHERE key below, changing the key
                        // before update makes the WHERE clause look for the new key value rather
                        // than the one the row was loaded with.
                        psUpdate.setLong(iIndex, this.idRelaEvAct);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        // The date is sent as a Timestamp here too, keeping the time of day it
                        // carries.
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (codTipoApunteModified)
                {
                    if (codTipoApunteNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoApunte);
                    }
                    iIndex++;
                }
                if (codTipoGeneracionModified)
                {
                    if (codTipoGeneracionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoGeneracion);
                    }
                    iIndex++;
                }
                if (desNombreEvActModified)
                {
                    if (desNombreEvActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.desNombreEvAct);
                    }
                    iIndex++;
                }
                if (codInstalacionModified)
                {
                    if (codInstalacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codInstalacion);
                    }
                    iIndex++;
                }
                if (codNodoAsociadoModified)
                {
                    if (codNodoAsociadoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codNodoAsociado);
                    }
                    iIndex++;
                }
                if (desPlantillaModified)
                {
                    if (desPlantillaNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.desPlantilla);
                    }
                    iIndex++;
                }
                if (indActualVisibleModified)
                {
                    if (indActualVisibleNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indActualVisible)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (numOcurrenciasModified)
                {
                    if (numOcurrenciasNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.numOcurrencias);
                    }
                    iIndex++;
                }
                if (idComunFormulaModified)
                {
                    if (idComunFormulaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idComunFormula);
                    }
                    iIndex++;
                }
                if (idEvActRefModified)
                {
                    if (idEvActRefNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idEvActRef);
                    }
                    iIndex++;
                }
                if (indActivadoModified)
                {
                    if (indActivadoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indActivado)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indRelevanteModified)
                {
                    if (indRelevanteNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indRelevante)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indAnomaliaModified)
                {
                    if (indAnomaliaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indAnomalia)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indAnomaliaAutoModified)
                {
                    if (indAnomaliaAutoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indAnomaliaAuto)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codEquipoAfectadoModified)
                {
                    if (codEquipoAfectadoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codEquipoAfectado);
                    }
                    iIndex++;
                }
                if (codForModified)
                {
                    if (codForNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.codFor);
                    }
                    iIndex++;
                }
                if (valOperadorModified)
                {
                    if (valOperadorNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.valOperador)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codTipoEvActModified)
                {
                    if (codTipoEvActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoEvAct);
                    }
                    iIndex++;
                }
                if (smsModified)
                {
                    if (smsNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.sms);
                    }
                    iIndex++;
                }
                if (indBloqMensualModified)
                {
                    if (indBloqMensualNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indBloqMensual)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indAnomaliaObliModified)
                {
                    if (indAnomaliaObliNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indAnomaliaObli)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codTipoOdcModified)
                {
                    if (codTipoOdcNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoOdc);
                    }
                    iIndex++;
                }
                if (codTipoInstalacionModified)
                {
                    if (codTipoInstalacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoInstalacion);
                    }
                    iIndex++;
                }
                if (indIaeModified)
                {
                    if (indIaeNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indIae)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codTipoAlarmaModified)
                {
                    if (codTipoAlarmaNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoAlarma);
                    }
                    iIndex++;
                }
                if (codSubtipoAlarmaModified)
                {
                    if (codSubtipoAlarmaNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codSubtipoAlarma);
                    }
                    iIndex++;
                }
                if (indMostrarModified)
                {
                    if (indMostrarNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indMostrar)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indDoceModified)
                {
                    if (indDoceNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indDoce)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (alarmaComModified)
                {
                    if (alarmaComNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.alarmaCom)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codTipoDocumModified)
                {
                    if (codTipoDocumNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codTipoDocum);
                    }
                    iIndex++;
                }
                if (flagActivaSmsCorreoModified)
                {
                    if (flagActivaSmsCorreoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.flagActivaSmsCorreo)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (activoConsultaModified)
                {
                    if (activoConsultaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.activoConsulta)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ultimaVersionModified)
                {
                    if (ultimaVersionNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.ultimaVersion)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (admAutoModified)
                {
                    if (admAutoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.admAuto)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indVegeModified)
                {
                    if (indVegeNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indVege)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indEmailAutoModified)
                {
                    if (indEmailAutoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (this.indEmailAuto)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (idUserEmailModified)
                {
                    if (idUserEmailNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.idUserEmail);
                    }
                    iIndex++;
                }
                if (userEmailModified)
                {
                    if (userEmailNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.userEmail);
                    }
                    iIndex++;
                }
                if (prioridadModified)
                {
                    if (prioridadNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.prioridad);
                    }
                    iIndex++;
                }
                // The next counter stays within 1 to 99 for values loaded or written here: 5
                // becomes 6, 98 becomes 99, and 99 becomes 1 rather than 100.
                if (optimistLock < 99L)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1L;
                }
                // Binds the new counter for the SET list, then the key and the current counter for
                // the WHERE clause, in that order.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idRelaEvAct);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means the key is absent or OPTIMIST_LOCK no longer equals the value
                // this object holds; the exception leaves the object's values as they were.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // Only after success does the object adopt the new counter, so the next update or
            // delete matches the row just written; setOptimistLock raises its Modified flag, which
            // the reset right after clears.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        // Also true when nothing was written because no data column was modified.
        return true;
    }

    /**
     * Deletes the row matching both key and counter through SQL_DELETE; zero rows make it throw
     * GcgcCorruptedRegisterException. On success the field values stay in the object and every
     * Modified flag is raised, so calling insert afterwards would write every column again.
     */
    public boolean delete(Connection _connection)
            throws SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            // The key and counter are bound from the value fields, so a NULL key is sent as 0.
            ps.setLong(iIndex, this.idRelaEvAct);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            // No row deleted means the key is absent or its OPTIMIST_LOCK differs from the value
            // held here.
            if (ps.executeUpdate() == 0)
            {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Marks all columns modified so the object, whose row is gone, can be reinserted in full.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Looks up one row by key with SQL_READ and returns a loaded object, or null when no row has
     * that key. The statement is closed before returning, and under JDBC closing a statement also
     * closes its ResultSet.
     */
    public static CenopeRelaEvAct read(Connection _connection,
        long _idRelaEvAct)
            throws SQLException
    {
        CenopeRelaEvAct refCenopeRelaEvAct = new CenopeRelaEvAct();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaEvAct);
        iIndex++;
        // Only the first row is used; with a key column there is at most one.
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            // loadResultSet fills every field from the current row and clears the Modified flags,
            // so the returned object writes nothing until a setter runs.
            refCenopeRelaEvAct.loadResultSet(rs);
        }
        else
        {
            // Callers must test for null; no exception signals a missing row.
            refCenopeRelaEvAct = null;
        }
        ps.close();
        return refCenopeRelaEvAct;
    }

    /**
     * Copies the current row of _rs into the fields by column name and clears all Modified flags,
     * so the object starts matching the database. The caller positions the cursor; this method
     * never calls next. Each value is read before wasNull is checked, because wasNull refers to
     * the most recent getter call.
     */
    public void loadResultSet(java.sql.ResultSet _rs)
            throws SQLException
    {
        // A NULL key reads as 0 and wasNull right after records it in the Null flag.
        this.idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
        this.idRelaEvActNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // getDate is called twice: once to test for NULL and once to copy the milliseconds into a
        // new java.sql.Date, so the object does not share the driver's instance; SQLLanguageHelper
        // is not applied on load.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            this.fecHorAct = null;
        }
        // The second getDate call is the most recent read, so wasNull here describes FEC_HOR_ACT.
        this.fecHorActNull = _rs.wasNull();
        // Loading the counter is what lets a later update or delete compare against the row's
        // current version.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codTipoApunte = _rs.getString("COD_TIPO_APUNTE");
        this.codTipoApunteNull = _rs.wasNull();
        this.codTipoGeneracion = _rs.getString("COD_TIPO_GENERACION");
        this.codTipoGeneracionNull = _rs.wasNull();
        this.desNombreEvAct = _rs.getString("DES_NOMBRE_EV_ACT");
        this.desNombreEvActNull = _rs.wasNull();
        this.codInstalacion = _rs.getString("COD_INSTALACION");
        this.codInstalacionNull = _rs.wasNull();
        this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        this.codNodoAsociadoNull = _rs.wasNull();
        this.desPlantilla = _rs.getString("DES_PLANTILLA");
        this.desPlantillaNull = _rs.wasNull();
        // getBoolean maps a stored 0 to false and 1 to true, and NULL to false with wasNull set.
        this.indActualVisible = _rs.getBoolean("IND_ACTUAL_VISIBLE");
        this.indActualVisibleNull = _rs.wasNull();
        this.numOcurrencias = _rs.getLong("NUM_OCURRENCIAS");
        this.numOcurrenciasNull = _rs.wasNull();
        this.idComunFormula = _rs.getLong("ID_COMUN_FORMULA");
        this.idComunFormulaNull = _rs.wasNull();
        this.idEvActRef = _rs.getLong("ID_EV_ACT_REF");
        this.idEvActRefNull = _rs.wasNull();
        this.indActivado = _rs.getBoolean("IND_ACTIVADO");
        this.indActivadoNull = _rs.wasNull();
        this.indRelevante = _rs.getBoolean("IND_RELEVANTE");
        this.indRelevanteNull = _rs.wasNull();
        this.indAnomalia = _rs.getBoolean("IND_ANOMALIA");
        this.indAnomaliaNull = _rs.wasNull();
        this.indAnomaliaAuto = _rs.getBoolean("IND_ANOMALIA_AUTO");
        this.indAnomaliaAutoNull = _rs.wasNull();
        this.codEquipoAfectado = _rs.getString("COD_EQUIPO_AFECTADO");
        this.codEquipoAfectadoNull = _rs.wasNull();
        this.codFor = _rs.getLong("COD_FOR");
        this.codForNull = _rs.wasNull();
        this.valOperador = _rs.getBoolean("VAL_OPERADOR");
        this.valOperadorNull = _rs.wasNull();
        this.codTipoEvAct = _rs.getString("COD_TIPO_EV_ACT");
        this.codTipoEvActNull = _rs.wasNull();
        this.sms = _rs.getLong("SMS");
        this.smsNull = _rs.wasNull();
        this.indBloqMensual = _rs.getBoolean("IND_BLOQ_MENSUAL");
        this.indBloqMensualNull = _rs.wasNull();
        this.indAnomaliaObli = _rs.getBoolean("IND_ANOMALIA_OBLI");
        this.indAnomaliaObliNull = _rs.wasNull();
        this.codTipoOdc = _rs.getString("COD_TIPO_ODC");
        this.codTipoOdcNull = _rs.wasNull();
        this.codTipoInstalacion = _rs.getString("COD_TIPO_INSTALACION");
        this.codTipoInstalacionNull = _rs.wasNull();
        this.indIae = _rs.getBoolean("IND_IAE");
        this.indIaeNull = _rs.wasNull();
        this.codTipoAlarma = _rs.getString("COD_TIPO_ALARMA");
        this.codTipoAlarmaNull = _rs.wasNull();
        this.codSubtipoAlarma = _rs.getString("COD_SUBTIPO_ALARMA");
        this.codSubtipoAlarmaNull = _rs.wasNull();
        this.indMostrar = _rs.getBoolean("IND_MOSTRAR");
        this.indMostrarNull = _rs.wasNull();
        this.indDoce = _rs.getBoolean("IND_DOCE");
        this.indDoceNull = _rs.wasNull();
        this.alarmaCom = _rs.getBoolean("ALARMA_COM");
        this.alarmaComNull = _rs.wasNull();
        this.codTipoDocum = _rs.getString("COD_TIPO_DOCUM");
        this.codTipoDocumNull = _rs.wasNull();
        this.flagActivaSmsCorreo = _rs.getBoolean("FLAG_ACTIVA_SMS_CORREO");
        this.flagActivaSmsCorreoNull = _rs.wasNull();
        this.activoConsulta = _rs.getBoolean("ACTIVO_CONSULTA");
        this.activoConsultaNull = _rs.wasNull();
        this.ultimaVersion = _rs.getBoolean("ULTIMA_VERSION");
        this.ultimaVersionNull = _rs.wasNull();
        this.admAuto = _rs.getBoolean("ADM_AUTO");
        this.admAutoNull = _rs.wasNull();
        this.indVege = _rs.getBoolean("IND_VEGE");
        this.indVegeNull = _rs.wasNull();
        this.indEmailAuto = _rs.getBoolean("IND_EMAIL_AUTO");
        this.indEmailAutoNull = _rs.wasNull();
        this.idUserEmail = _rs.getString("ID_USER_EMAIL");
        this.idUserEmailNull = _rs.wasNull();
        this.userEmail = _rs.getString("USER_EMAIL");
        this.userEmailNull = _rs.wasNull();
        this.prioridad = _rs.getLong("PRIORIDAD");
        this.prioridadNull = _rs.wasNull();
        // Runs last, after every field is loaded, so the object holds no pending changes.
        this.resetModifiedFlags();
    }

    /**
     * Runs SELECT * with an optional WHERE and ORDER BY and returns every matching row as a loaded
     * object in a Vector, empty when nothing matches. _where and _sort are spliced into the
     * statement text as given, without parameters, so they must be complete SQL fragments for this
     * table; null or blank values are left out. All rows are read into memory before the statement
     * is closed.
     */
    public static java.util.Vector search(
            Connection _connection,
            String _where,
            String _sort)
                throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_EV_ACT ";
        // A null or whitespace-only _where omits the WHERE keyword, selecting the whole table.
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            // _sort is added after the WHERE text, for example "PRIORIDAD DESC" giving ORDER BY
            // PRIORIDAD DESC.
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopeRelaEvActes = new java.util.Vector();
        // Each row gets a fresh object, so no state carries over between rows.
        while (ls_rs.next())
        {
            CenopeRelaEvAct myCenopeRelaEvAct = new CenopeRelaEvAct();
            myCenopeRelaEvAct.loadResultSet(ls_rs);
            myCenopeRelaEvActes.addElement(myCenopeRelaEvAct);
        }
        // Closing the result set and then its statement after the loop releases the query once all
        // rows are copied.
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaEvActes;
    }

    /**
     * Builds the same query as search but returns an SQLIterator that loads rows one at a time.
     * The Statement and ResultSet stay open after this method returns; the caller must call close
     * on the iterator, which closes both.
     */
    public static isf.persistence.ISQLIterator searchIterator(
            Connection _connection,
            String _where,
            String _sort)
                throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_EV_ACT ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }
        // The statement stays open here because the iterator keeps reading from its result set.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        isf.persistence.ISQLIterator itCenopeRelaEvActes = new SQLIterator(ls_rs);
        return itCenopeRelaEvActes;
    }

    /**
     * Counts rows matching _where, or all rows when it is null or blank. COUNT(*) yields exactly
     * one row, so next is called without checking its result.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_EV_ACT ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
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
     * Shared by all public sum methods: builds SELECT SUM(column) AS SUMATORY with an optional
     * WHERE, reads the single result row and returns it as a double. When SUM is NULL, because no
     * row matches or every cell is NULL, getDouble returns 0. Being private, it only receives the
     * fixed column names passed by the sum methods.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_EV_ACT ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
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
         * Applies the aggregate named by _function to _columnName and normalizes the driver's
         * result type: BigDecimal becomes Double and Timestamp becomes java.sql.Date, other types
         * pass through. Returns null when there is no result row or the aggregate is NULL. Column
         * and function names are concatenated into the SQL text.
         */
        private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException
        {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_EV_ACT ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
            {
                // Example: a MAX over NUM_OCURRENCIAS returned as BigDecimal 12 becomes Double
                // 12.0, giving callers one numeric type.
                obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else
            {
                if (obj_result instanceof java.sql.Timestamp)
                {
                    // A MAX or MIN over FEC_HOR_ACT returned as a Timestamp becomes a
                    // java.sql.Date of the same milliseconds, matching the field type.
                    obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns MAX of the column named _name over rows matching _where, typed as functionByCriteria
     * describes; _name is placed in the SQL text unchanged.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _name) throws SQLException
    {
        return functionByCriteria(_connection, _where, _name, "MAX");
    }

    /**
     * MIN counterpart of maxByCriteria; null when no row matches or every value is NULL.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _name) throws SQLException
    {
        return functionByCriteria(_connection, _where, _name, "MIN");
    }

    /**
     * Draws the next value of sequence CENOPE_SEQ_RELA_EV_ACT from the default generator of
     * SequenceGeneratorManager, passing the runtime class name and the given connection, and
     * stores it through setIdRelaEvAct, which marks the key modified and non-null. Call it before
     * insert when the key is to come from the sequence.
     */
    public void newId(Connection connection) throws SQLException {
        setIdRelaEvAct(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_EV_ACT",
                                                         this.getClass().getName(),
                                                         connection));
    }

    /**
     * Borrows a connection from isf.db.Pool for the sequence call and hands it back in finally,
     * even when the call throws; use the other overload to stay on a connection the caller already
     * holds.
     */
    public void newId() throws SQLException {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            // getConnection may have thrown before assigning conn, so only a connection actually
            // obtained is returned to the pool.
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open ResultSet and turns each row into a CenopeRelaEvAct on demand. It reads one
     * row ahead, so hasNext answers from a cached flag without moving the cursor.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator
    {
        /**
         * Cursor owned by the iterator from construction until close.
         */
        ResultSet rs;
        /**
         * Result of the latest rs.next(): true while a row not yet returned sits under the cursor.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Advances to the first row at once; for an empty result ne is false from the start
            // and next throws.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        public Object next() throws SQLException
        {
        if (hasNext())
        {
            // The current row is loaded before the cursor advances, because loadResultSet reads
            // the row the cursor is on.
            CenopeRelaEvAct myCenopeRelaEvAct = new CenopeRelaEvAct();
            myCenopeRelaEvAct.loadResultSet(rs);
            // Reading ahead here is what keeps hasNext correct for the following call.
            ne = rs.next();
            return myCenopeRelaEvAct;
        }
        // Calling next after the last row throws NoSuchElementException rather than returning
        // null.
        throw new NoSuchElementException();
    }

        public void close() throws SQLException
        {
            // The owning Statement is fetched before rs.close(), because getStatement on a closed
            // ResultSet raises an SQLException; both are closed so the whole query is released.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

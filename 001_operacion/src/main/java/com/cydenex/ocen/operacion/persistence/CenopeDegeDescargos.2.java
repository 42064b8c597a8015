package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Row holder in which each column has three fields: the value, a Null flag and a Modified flag.
 * Null flags start true and Modified flags start false, so a fresh instance reports every column
 * as null and unchanged until a setter runs. Getters never look at the Null flag, so callers that
 * must tell a null column from a default value have to ask isNullX.
 */
public class CenopeDegeDescargos {

    private boolean fecHorFinRevTsNull = true;
    private String desTrabajoARealizar;
    private boolean desTrabajoARealizarNull = true;
    private boolean desTrabajoARealizarModified = false;
    private long idCausa;
    private boolean idCausaNull = true;
    private boolean idCausaModified = false;
    private String codMotivacion;
    private boolean codMotivacionNull = true;
    private boolean codMotivacionModified = false;
    private String statusGis;
    private boolean statusGisNull = true;
    private boolean statusGisModified = false;
    private boolean diferido;
    private boolean diferidoNull = true;
    private boolean diferidoModified = false;
    private String origen;
    private boolean origenNull = true;
    private boolean origenModified = false;
    private String notaEjercicio;
    private boolean notaEjercicioNull = true;
    private boolean notaEjercicioModified = false;
    private Timestamp fecNotaTs;
    private boolean fecNotaTsNull = true;
    private boolean fecNotaTsModified = false;
    private boolean comunicataTerna;
    private boolean comunicataTernaNull = true;
    private boolean comunicataTernaModified = false;
    private long modInge;
    private boolean modIngeNull = true;
    private boolean modIngeModified = false;
    private String codClaseTrab;
    private boolean codClaseTrabNull = true;
    private boolean codClaseTrabModified = false;
    private String codTipoTrab;
    private boolean codTipoTrabNull = true;
    private boolean codTipoTrabModified = false;
    private boolean recursoExt;
    private boolean recursoExtNull = true;
    private boolean recursoExtModified = false;
    private Timestamp fecFinNotaTs;
    private boolean fecFinNotaTsNull = true;
    private boolean fecFinNotaTsModified = false;
    private boolean acuerdoPlanificacion;
    private boolean acuerdoPlanificacionNull = true;
    private boolean acuerdoPlanificacionModified = false;
    private String consecuencia;
    private boolean consecuenciaNull = true;
    private boolean consecuenciaModified = false;
    private String duracion;
    private boolean duracionNull = true;
    private boolean duracionModified = false;
    private String preaviso;
    private boolean preavisoNull = true;
    private boolean preavisoModified = false;
    private String condicionEsp;
    private boolean condicionEspNull = true;
    private boolean condicionEspModified = false;
    private String condicionPrev;
    private boolean condicionPrevNull = true;
    private boolean condicionPrevModified = false;
    private String condicionFin;
    private boolean condicionFinNull = true;
    private boolean condicionFinModified = false;
    private boolean necGestionable;
    private boolean necGestionableNull = true;
    private boolean necGestionableModified = false;
    private boolean necDiurnos;
    private boolean necDiurnosNull = true;
    private boolean necDiurnosModified = false;
    private boolean necLaborable;
    private boolean necLaborableNull = true;
    private boolean necLaborableModified = false;
    private String afectaComent;
    private boolean afectaComentNull = true;
    private boolean afectaComentModified = false;
    private boolean afectaGrupos;
    private boolean afectaGruposNull = true;
    private boolean afectaGruposModified = false;
    private String codNaturaleza;
    private boolean codNaturalezaNull = true;
    private boolean codNaturalezaModified = false;
    private String codTipoIntervencion;
    private boolean codTipoIntervencionNull = true;
    private boolean codTipoIntervencionModified = false;
    private String codCaracterizacion;
    private boolean codCaracterizacionNull = true;
    private boolean codCaracterizacionModified = false;
    private long equipoPrincipal;
    private boolean equipoPrincipalNull = true;
    private boolean equipoPrincipalModified = false;
    private boolean ons;
    private boolean onsNull = true;
    private boolean onsModified = false;
    private boolean cargarCentral;
    private boolean cargarCentralNull = true;
    private boolean cargarCentralModified = false;

    public boolean isNullFecHorFinRevTs() {
        // The flag starts as true, so this reports null until something clears it.
        return fecHorFinRevTsNull;
    }

    public String getDesTrabajoARealizar() {
        if (desTrabajoARealizar == null) {
            return "";
        }
        // Both a real null and the four-character text "null" come back as an empty string, so
        // this getter cannot tell null, "null" and "" apart. The check is case-sensitive: "NULL"
        // or "Null" is returned as it stands.
        if (desTrabajoARealizar.equals("null")) {
            return "";
        }
        return desTrabajoARealizar;
    }

    public void setDesTrabajoARealizar(String _desTrabajoARealizar) {
        desTrabajoARealizar = _desTrabajoARealizar;
        // Modified is raised even when the new value equals the old one, and no method here lowers
        // it again.
        desTrabajoARealizarModified = true;
        // The Null flag follows the argument, so passing null here has the same effect as
        // setNullDesTrabajoARealizar. Passing the text "null" leaves the flag false even though
        // getDesTrabajoARealizar will then return "".
        desTrabajoARealizarNull = desTrabajoARealizar == null;
    }

    public void setNullDesTrabajoARealizar() {
        desTrabajoARealizar = null;
        desTrabajoARealizarModified = true;
        desTrabajoARealizarNull = true;
    }

    public boolean isNullDesTrabajoARealizar() {
        return desTrabajoARealizarNull;
    }

    /**
     * For a null column this returns 0, the value setNullIdCausa leaves behind.
     */
    public long getIdCausa() {
        return idCausa;
    }

    public void setIdCausa(long _idCausa) {
        idCausa = _idCausa;
        idCausaModified = true;
        // A primitive cannot hold null, so any value, 0 included, marks the column as non-null.
        // Only setNullIdCausa sets the flag back.
        idCausaNull = false;
    }

    public void setNullIdCausa() {
        // The value is reset to 0, so getIdCausa returns 0 for a null column. A 0 from the getter
        // is therefore ambiguous without isNullIdCausa.
        idCausa = 0;
        idCausaModified = true;
        idCausaNull = true;
    }

    /**
     * Static and independent of any instance. The column name is fixed text handed to
     * sumByCriteria, so renaming the field does not change it. _where is passed on unchanged, and
     * the result is a double even though the field is a long.
     */
    public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CAUSA");
    }

    public boolean isNullIdCausa() {
        return idCausaNull;
    }

    /**
     * Same mapping as getDesTrabajoARealizar: null and the exact text "null" both become "".
     */
    public String getCodMotivacion() {
        if (codMotivacion == null) {
            return "";
        }
        if (codMotivacion.equals("null")) {
            return "";
        }
        return codMotivacion;
    }

    public void setCodMotivacion(String _codMotivacion) {
        codMotivacion = _codMotivacion;
        codMotivacionModified = true;
        // The Null flag tracks the argument, so setCodMotivacion(null) equals
        // setNullCodMotivacion.
        codMotivacionNull = codMotivacion == null;
    }

    public void setNullCodMotivacion() {
        codMotivacion = null;
        codMotivacionModified = true;
        codMotivacionNull = true;
    }

    public boolean isNullCodMotivacion() {
        return codMotivacionNull;
    }

    public String getStatusGis() {
        if (statusGis == null) {
            return "";
        }
        if (statusGis.equals("null")) {
            return "";
        }
        return statusGis;
    }

    public void setStatusGis(String _statusGis) {
        statusGis = _statusGis;
        statusGisModified = true;
        statusGisNull = statusGis == null;
    }

    public void setNullStatusGis() {
        statusGis = null;
        statusGisModified = true;
        statusGisNull = true;
    }

    public boolean isNullStatusGis() {
        return statusGisNull;
    }

    /**
     * For a null column this returns false, which looks the same as a stored false.
     */
    public boolean getDiferido() {
        return diferido;
    }

    public void setDiferido(boolean _diferido) {
        diferido = _diferido;
        diferidoModified = true;
        diferidoNull = false;
    }

    public void setNullDiferido() {
        // Reset to false, so a null column reads as false through getDiferido. Check
        // isNullDiferido before trusting a false.
        diferido = false;
        diferidoModified = true;
        diferidoNull = true;
    }

    /**
     * Sums a column whose field holds a boolean, yet still returns a double from sumByCriteria.
     */
    public static double sumDiferido(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DIFERIDO");
    }

    public boolean isNullDiferido() {
        return diferidoNull;
    }

    public String getOrigen() {
        if (origen == null) {
            return "";
        }
        if (origen.equals("null")) {
            return "";
        }
        return origen;
    }

    public void setOrigen(String _origen) {
        origen = _origen;
        origenModified = true;
        origenNull = origen == null;
    }

    public void setNullOrigen() {
        origen = null;
        origenModified = true;
        origenNull = true;
    }

    public boolean isNullOrigen() {
        return origenNull;
    }

    public String getNotaEjercicio() {
        if (notaEjercicio == null) {
            return "";
        }
        if (notaEjercicio.equals("null")) {
            return "";
        }
        return notaEjercicio;
    }

    public void setNotaEjercicio(String _notaEjercicio) {
        notaEjercicio = _notaEjercicio;
        notaEjercicioModified = true;
        notaEjercicioNull = notaEjercicio == null;
    }

    public void setNullNotaEjercicio() {
        notaEjercicio = null;
        notaEjercicioModified = true;
        notaEjercicioNull = true;
    }

    public boolean isNullNotaEjercicio() {
        return notaEjercicioNull;
    }

    public Timestamp getFecNotaTs() {
        // Unlike the String getters there is no substitution here, so this returns null when the
        // column is null.
        return fecNotaTs;
    }

    public void setFecNotaTs(Timestamp _fecNotaTs) {
        fecNotaTs = _fecNotaTs;
        fecNotaTsModified = true;
        // Setting null marks the column as null, the same as setNullFecNotaTs.
        fecNotaTsNull = fecNotaTs == null;
    }

    public void setNullFecNotaTs() {
        fecNotaTs = null;
        fecNotaTsModified = true;
        fecNotaTsNull = true;
    }

    public boolean isNullFecNotaTs() {
        return fecNotaTsNull;
    }

    /**
     * For a null column this returns false; only isNullComunicataTerna tells the two apart.
     */
    public boolean getComunicataTerna() {
        return comunicataTerna;
    }

    public void setComunicataTerna(boolean _comunicataTerna) {
        comunicataTerna = _comunicataTerna;
        comunicataTernaModified = true;
        comunicataTernaNull = false;
    }

    public void setNullComunicataTerna() {
        comunicataTerna = false;
        comunicataTernaModified = true;
        comunicataTernaNull = true;
    }

    public static double sumComunicataTerna(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COMUNICATA_TERNA");
    }

    public boolean isNullComunicataTerna() {
        return comunicataTernaNull;
    }

    public long getModInge() {
        return modInge;
    }

    public void setModInge(long _modInge) {
        modInge = _modInge;
        modIngeModified = true;
        modIngeNull = false;
    }

    public void setNullModInge() {
        // Reset to 0 so the getter has a defined value while the Null flag is true.
        modInge = 0;
        modIngeModified = true;
        modIngeNull = true;
    }

    /**
     * The result is a double although the field is a long.
     */
    public static double sumModInge(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MOD_INGE");
    }

    public boolean isNullModInge() {
        return modIngeNull;
    }

    public String getCodClaseTrab() {
        if (codClaseTrab == null) {
            return "";
        }
        if (codClaseTrab.equals("null")) {
            return "";
        }
        return codClaseTrab;
    }

    public void setCodClaseTrab(String _codClaseTrab) {
        codClaseTrab = _codClaseTrab;
        codClaseTrabModified = true;
        codClaseTrabNull = codClaseTrab == null;
    }

    public void setNullCodClaseTrab() {
        codClaseTrab = null;
        codClaseTrabModified = true;
        codClaseTrabNull = true;
    }

    public boolean isNullCodClaseTrab() {
        return codClaseTrabNull;
    }

    public String getCodTipoTrab() {
        if (codTipoTrab == null) {
            return "";
        }
        if (codTipoTrab.equals("null")) {
            return "";
        }
        return codTipoTrab;
    }

    public void setCodTipoTrab(String _codTipoTrab) {
        codTipoTrab = _codTipoTrab;
        codTipoTrabModified = true;
        codTipoTrabNull = codTipoTrab == null;
    }

    public void setNullCodTipoTrab() {
        codTipoTrab = null;
        codTipoTrabModified = true;
        codTipoTrabNull = true;
    }

    public boolean isNullCodTipoTrab() {
        return codTipoTrabNull;
    }

    public boolean getRecursoExt() {
        return recursoExt;
    }

    public void setRecursoExt(boolean _recursoExt) {
        recursoExt = _recursoExt;
        recursoExtModified = true;
        recursoExtNull = false;
    }

    public void setNullRecursoExt() {
        recursoExt = false;
        recursoExtModified = true;
        recursoExtNull = true;
    }

    public static double sumRecursoExt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "RECURSO_EXT");
    }

    public boolean isNullRecursoExt() {
        return recursoExtNull;
    }

    /**
     * May return null; no empty-value substitution is applied to timestamps.
     */
    public Timestamp getFecFinNotaTs() {
        return fecFinNotaTs;
    }

    public void setFecFinNotaTs(Timestamp _fecFinNotaTs) {
        fecFinNotaTs = _fecFinNotaTs;
        fecFinNotaTsModified = true;
        // The flag tracks the argument, so null here equals setNullFecFinNotaTs.
        fecFinNotaTsNull = fecFinNotaTs == null;
    }

    public void setNullFecFinNotaTs() {
        fecFinNotaTs = null;
        fecFinNotaTsModified = true;
        fecFinNotaTsNull = true;
    }

    public boolean isNullFecFinNotaTs() {
        return fecFinNotaTsNull;
    }

    public boolean getAcuerdoPlanificacion() {
        return acuerdoPlanificacion;
    }

    public void setAcuerdoPlanificacion(boolean _acuerdoPlanificacion) {
        acuerdoPlanificacion = _acuerdoPlanificacion;
        acuerdoPlanificacionModified = true;
        acuerdoPlanificacionNull = false;
    }

    public void setNullAcuerdoPlanificacion() {
        acuerdoPlanificacion = false;
        acuerdoPlanificacionModified = true;
        acuerdoPlanificacionNull = true;
    }

    public static double sumAcuerdoPlanificacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACUERDO_PLANIFICACION");
    }

    public boolean isNullAcuerdoPlanificacion() {
        return acuerdoPlanificacionNull;
    }

    public String getConsecuencia() {
        if (consecuencia == null) {
            return "";
        }
        if (consecuencia.equals("null")) {
            return "";
        }
        return consecuencia;
    }

    public void setConsecuencia(String _consecuencia) {
        consecuencia = _consecuencia;
        consecuenciaModified = true;
        consecuenciaNull = consecuencia == null;
    }

    public void setNullConsecuencia() {
        consecuencia = null;
        consecuenciaModified = true;
        consecuenciaNull = true;
    }

    public boolean isNullConsecuencia() {
        return consecuenciaNull;
    }

    /**
     * Held as text, so the getter returns "" rather than a number when the column is null or
     * "null".
     */
    public String getDuracion() {
        if (duracion == null) {
            return "";
        }
        if (duracion.equals("null")) {
            return "";
        }
        return duracion;
    }

    public void setDuracion(String _duracion) {
        duracion = _duracion;
        duracionModified = true;
        duracionNull = duracion == null;
    }

    public void setNullDuracion() {
        duracion = null;
        duracionModified = true;
        duracionNull = true;
    }

    public boolean isNullDuracion() {
        return duracionNull;
    }

    /**
     * Held as text; null and the text "null" both read as "".
     */
    public String getPreaviso() {
        if (preaviso == null) {
            return "";
        }
        if (preaviso.equals("null")) {
            return "";
        }
        return preaviso;
    }

    public void setPreaviso(String _preaviso) {
        preaviso = _preaviso;
        preavisoModified = true;
        preavisoNull = preaviso == null;
    }

    public void setNullPreaviso() {
        preaviso = null;
        preavisoModified = true;
        preavisoNull = true;
    }

    public boolean isNullPreaviso() {
        return preavisoNull;
    }

    public String getCondicionEsp() {
        if (condicionEsp == null) {
            return "";
        }
        if (condicionEsp.equals("null")) {
            return "";
        }
        return condicionEsp;
    }

    public void setCondicionEsp(String _condicionEsp) {
        condicionEsp = _condicionEsp;
        condicionEspModified = true;
        condicionEspNull = condicionEsp == null;
    }

    public void setNullCondicionEsp() {
        condicionEsp = null;
        condicionEspModified = true;
        condicionEspNull = true;
    }

    public boolean isNullCondicionEsp() {
        return condicionEspNull;
    }

    public String getCondicionPrev() {
        if (condicionPrev == null) {
            return "";
        }
        if (condicionPrev.equals("null")) {
            return "";
        }
        return condicionPrev;
    }

    public void setCondicionPrev(String _condicionPrev) {
        condicionPrev = _condicionPrev;
        condicionPrevModified = true;
        condicionPrevNull = condicionPrev == null;
    }

    public void setNullCondicionPrev() {
        condicionPrev = null;
        condicionPrevModified = true;
        condicionPrevNull = true;
    }

    public boolean isNullCondicionPrev() {
        return condicionPrevNull;
    }

    public String getCondicionFin() {
        if (condicionFin == null) {
            return "";
        }
        if (condicionFin.equals("null")) {
            return "";
        }
        return condicionFin;
    }

    public void setCondicionFin(String _condicionFin) {
        condicionFin = _condicionFin;
        condicionFinModified = true;
        condicionFinNull = condicionFin == null;
    }

    public void setNullCondicionFin() {
        condicionFin = null;
        condicionFinModified = true;
        condicionFinNull = true;
    }

    public boolean isNullCondicionFin() {
        return condicionFinNull;
    }

    public boolean getNecGestionable() {
        return necGestionable;
    }

    public void setNecGestionable(boolean _necGestionable) {
        necGestionable = _necGestionable;
        necGestionableModified = true;
        necGestionableNull = false;
    }

    public void setNullNecGestionable() {
        necGestionable = false;
        necGestionableModified = true;
        necGestionableNull = true;
    }

    /**
     * Column name is fixed text and must match NEC_GESTIONABLE exactly for sumByCriteria.
     */
    public static double sumNecGestionable(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NEC_GESTIONABLE");
    }

    public boolean isNullNecGestionable() {
        return necGestionableNull;
    }

    public boolean getNecDiurnos() {
        return necDiurnos;
    }

    public void setNecDiurnos(boolean _necDiurnos) {
        necDiurnos = _necDiurnos;
        necDiurnosModified = true;
        necDiurnosNull = false;
    }

    public void setNullNecDiurnos() {
        necDiurnos = false;
        necDiurnosModified = true;
        necDiurnosNull = true;
    }

    public static double sumNecDiurnos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NEC_DIURNOS");
    }

    public boolean isNullNecDiurnos() {
        return necDiurnosNull;
    }

    public boolean getNecLaborable() {
        return necLaborable;
    }

    public void setNecLaborable(boolean _necLaborable) {
        necLaborable = _necLaborable;
        necLaborableModified = true;
        necLaborableNull = false;
    }

    public void setNullNecLaborable() {
        necLaborable = false;
        necLaborableModified = true;
        necLaborableNull = true;
    }

    public static double sumNecLaborable(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NEC_LABORABLE");
    }

    public boolean isNullNecLaborable() {
        return necLaborableNull;
    }

    public String getAfectaComent() {
        if (afectaComent == null) {
            return "";
        }
        if (afectaComent.equals("null")) {
            return "";
        }
        return afectaComent;
    }

    public void setAfectaComent(String _afectaComent) {
        afectaComent = _afectaComent;
        afectaComentModified = true;
        afectaComentNull = afectaComent == null;
    }

    public void setNullAfectaComent() {
        afectaComent = null;
        afectaComentModified = true;
        afectaComentNull = true;
    }

    public boolean isNullAfectaComent() {
        return afectaComentNull;
    }

    public boolean getAfectaGrupos() {
        return afectaGrupos;
    }

    public void setAfectaGrupos(boolean _afectaGrupos) {
        afectaGrupos = _afectaGrupos;
        afectaGruposModified = true;
        afectaGruposNull = false;
    }

    public void setNullAfectaGrupos() {
        afectaGrupos = false;
        afectaGruposModified = true;
        afectaGruposNull = true;
    }

    public static double sumAfectaGrupos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "AFECTA_GRUPOS");
    }

    public boolean isNullAfectaGrupos() {
        return afectaGruposNull;
    }

    public String getCodNaturaleza() {
        if (codNaturaleza == null) {
            return "";
        }
        if (codNaturaleza.equals("null")) {
            return "";
        }
        return codNaturaleza;
    }

    public void setCodNaturaleza(String _codNaturaleza) {
        codNaturaleza = _codNaturaleza;
        codNaturalezaModified = true;
        codNaturalezaNull = codNaturaleza == null;
    }

    public void setNullCodNaturaleza() {
        codNaturaleza = null;
        codNaturalezaModified = true;
        codNaturalezaNull = true;
    }

    public boolean isNullCodNaturaleza() {
        return codNaturalezaNull;
    }

    public String getCodTipoIntervencion() {
        if (codTipoIntervencion == null) {
            return "";
        }
        if (codTipoIntervencion.equals("null")) {
            return "";
        }
        return codTipoIntervencion;
    }

    public void setCodTipoIntervencion(String _codTipoIntervencion) {
        codTipoIntervencion = _codTipoIntervencion;
        codTipoIntervencionModified = true;
        codTipoIntervencionNull = codTipoIntervencion == null;
    }

    public void setNullCodTipoIntervencion() {
        codTipoIntervencion = null;
        codTipoIntervencionModified = true;
        codTipoIntervencionNull = true;
    }

    public boolean isNullCodTipoIntervencion() {
        return codTipoIntervencionNull;
    }

    public String getCodCaracterizacion() {
        if (codCaracterizacion == null) {
            return "";
        }
        if (codCaracterizacion.equals("null")) {
            return "";
        }
        return codCaracterizacion;
    }

    public void setCodCaracterizacion(String _codCaracterizacion) {
        codCaracterizacion = _codCaracterizacion;
        codCaracterizacionModified = true;
        codCaracterizacionNull = codCaracterizacion == null;
    }

    public void setNullCodCaracterizacion() {
        codCaracterizacion = null;
        codCaracterizacionModified = true;
        codCaracterizacionNull = true;
    }

    public boolean isNullCodCaracterizacion() {
        return codCaracterizacionNull;
    }

    /**
     * For a null column this returns 0, so a stored 0 and a null look the same here.
     */
    public long getEquipoPrincipal() {
        return equipoPrincipal;
    }

    /**
     * Any value, 0 included, clears the Null flag.
     */
    public void setEquipoPrincipal(long _equipoPrincipal) {
        equipoPrincipal = _equipoPrincipal;
        equipoPrincipalModified = true;
        equipoPrincipalNull = false;
    }

    public void setNullEquipoPrincipal() {
        equipoPrincipal = 0;
        equipoPrincipalModified = true;
        equipoPrincipalNull = true;
    }

    /**
     * The result is a double although the field is a long.
     */
    public static double sumEquipoPrincipal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EQUIPO_PRINCIPAL");
    }

    public boolean isNullEquipoPrincipal() {
        return equipoPrincipalNull;
    }

    public boolean getOns() {
        return ons;
    }

    public void setOns(boolean _ons) {
        ons = _ons;
        onsModified = true;
        onsNull = false;
    }

    public void setNullOns() {
        ons = false;
        onsModified = true;
        onsNull = true;
    }

    /**
     * Column name is fixed text passed to sumByCriteria; renaming the field leaves it unchanged.
     */
    public static double sumOns(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ONS");
    }

    public boolean isNullOns() {
        return onsNull;
    }

    public boolean getCargarCentral() {
        return cargarCentral;
    }

    /**
     * Any value marks the column as non-null and modified.
     */
    public void setCargarCentral(boolean _cargarCentral) {
        cargarCentral = _cargarCentral;
        cargarCentralModified = true;
        cargarCentralNull = false;
    }

    public void setNullCargarCentral() {
        // Reset to false, so getCargarCentral reads false while the Null flag is true.
        cargarCentral = false;
        cargarCentralModified = true;
        cargarCentralNull = true;
    }
}

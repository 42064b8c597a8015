package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Row of the CENOPE_DEGE_DESCARGOS table. Each column has a value field and a
 * flag that tells whether the column is null.
 */
public class CenopeDegeDescargos {

    /**
     * Every column is a value field followed by its null flag. When the flag is true the value
     * field is ignored, so a primitive zero or false is never written by mistake.
     */
    private long idDegeDescargo;
    /**
     * Flags start at true, so a freshly built row inserts NULL into every column except
     * OPTIMIST_LOCK until a value is set.
     */
    private boolean idDegeDescargoNull = true;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private String codUsuSolicitud;
    private boolean codUsuSolicitudNull = true;
    private Timestamp fecHorSolicitudTs;
    private boolean fecHorSolicitudTsNull = true;
    private boolean indModificable;
    private boolean indModificableNull = true;
    private long idDegeEstado;
    private boolean idDegeEstadoNull = true;
    private long idIngeRelMotivoTipogr;
    private boolean idIngeRelMotivoTipogrNull = true;
    private String codRepos;
    private boolean codReposNull = true;
    private Timestamp fecHorIniReposTs;
    private boolean fecHorIniReposTsNull = true;
    private Timestamp fecHorFinReposTs;
    private boolean fecHorFinReposTsNull = true;
    private long numMinRepEmerg;
    private boolean numMinRepEmergNull = true;
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private Timestamp fecHorIniIntTs;
    private boolean fecHorIniIntTsNull = true;
    private Timestamp fecHorFinIntTs;
    private boolean fecHorFinIntTsNull = true;
    private Timestamp fecHorIniRevTs;
    private boolean fecHorIniRevTsNull = true;
    private Timestamp fecHorFinRevTs;
    private boolean fecHorFinRevTsNull = true;
    private String desTrabajoARealizar;
    private boolean desTrabajoARealizarNull = true;
    private long idCausa;
    private boolean idCausaNull = true;
    private String codMotivacion;
    private boolean codMotivacionNull = true;
    private String statusGis;
    private boolean statusGisNull = true;
    private boolean diferido;
    private boolean diferidoNull = true;
    private String origen;
    private boolean origenNull = true;
    private String notaEjercicio;
    private boolean notaEjercicioNull = true;
    private Timestamp fecNotaTs;
    private boolean fecNotaTsNull = true;
    private boolean comunicataTerna;
    private boolean comunicataTernaNull = true;
    private long modInge;
    private boolean modIngeNull = true;
    private String codClaseTrab;
    private boolean codClaseTrabNull = true;
    private String codTipoTrab;
    private boolean codTipoTrabNull = true;
    private boolean recursoExt;
    private boolean recursoExtNull = true;
    private Timestamp fecFinNotaTs;
    private boolean fecFinNotaTsNull = true;
    private boolean acuerdoPlanificacion;
    private boolean acuerdoPlanificacionNull = true;
    private String consecuencia;
    private boolean consecuenciaNull = true;
    private String duracion;
    private boolean duracionNull = true;
    private String preaviso;
    private boolean preavisoNull = true;
    private String condicionEsp;
    private boolean condicionEspNull = true;
    private String condicionPrev;
    private boolean condicionPrevNull = true;
    private String condicionFin;
    private boolean condicionFinNull = true;
    private boolean necGestionable;
    private boolean necGestionableNull = true;
    private boolean necDiurnos;
    private boolean necDiurnosNull = true;
    private boolean necLaborable;
    private boolean necLaborableNull = true;
    private String afectaComent;
    private boolean afectaComentNull = true;
    private boolean afectaGrupos;
    private boolean afectaGruposNull = true;
    private String codNaturaleza;
    private boolean codNaturalezaNull = true;
    private String codTipoIntervencion;
    private boolean codTipoIntervencionNull = true;
    private String codCaracterizacion;
    private boolean codCaracterizacionNull = true;
    private long equipoPrincipal;
    private boolean equipoPrincipalNull = true;
    private boolean ons;
    private boolean onsNull = true;
    private boolean cargarCentral;
    private boolean cargarCentralNull = true;
    private String codReposEmerg;
    private boolean codReposEmergNull = true;
    private String responsable;
    private boolean responsableNull = true;
    private String telefono;
    private boolean telefonoNull = true;
    private boolean relevante;
    private boolean relevanteNull = true;
    private String neomante;
    private boolean neomanteNull = true;
    private String codInterno;
    private boolean codInternoNull = true;
    private String codClasificacionXm;
    private boolean codClasificacionXmNull = true;

    /**
     * Inserts every column of this row, starting the optimistic lock at 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // The statement stays null until prepareStatement succeeds, so the finally block closes it
        // only when it was actually created.
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. Each block below binds one parameter and then
        // advances the index, so a block's position alone decides which placeholder it fills.
        int iIndex = 1;
        try {
            // The column list and the VALUES list both hold 59 entries: 58 data columns in field
            // order, then OPTIMIST_LOCK. Adding, removing or moving a column means changing this
            // string and the matching bind block below together, or every later value lands in the
            // wrong column.
            ps = _connection.prepareStatement("INSERT INTO CENOPE_DEGE_DESCARGOS(ID_DEGE_DESCARGO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_USU_SOLICITUD,FEC_HOR_SOLICITUD_TS,IND_MODIFICABLE,ID_DEGE_ESTADO,ID_INGE_REL_MOTIVO_TIPOGR,COD_REPOS,FEC_HOR_INI_REPOS_TS,FEC_HOR_FIN_REPOS_TS,NUM_MIN_REP_EMERG,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,FEC_HOR_INI_INT_TS,FEC_HOR_FIN_INT_TS,FEC_HOR_INI_REV_TS,FEC_HOR_FIN_REV_TS,DES_TRABAJO_A_REALIZAR,ID_CAUSA,COD_MOTIVACION,STATUS_GIS,DIFERIDO,ORIGEN,NOTA_EJERCICIO,FEC_NOTA_TS,COMUNICATA_TERNA,MOD_INGE,COD_CLASE_TRAB,COD_TIPO_TRAB,RECURSO_EXT,FEC_FIN_NOTA_TS,ACUERDO_PLANIFICACION,CONSECUENCIA,DURACION,PREAVISO,CONDICION_ESP,CONDICION_PREV,CONDICION_FIN,NEC_GESTIONABLE,NEC_DIURNOS,NEC_LABORABLE,AFECTA_COMENT,AFECTA_GRUPOS,COD_NATURALEZA,COD_TIPO_INTERVENCION,COD_CARACTERIZACION,EQUIPO_PRINCIPAL,ONS,CARGAR_CENTRAL,COD_REPOS_EMERG,RESPONSABLE,TELEFONO,RELEVANTE,NEOMANTE,COD_INTERNO,COD_CLASIFICACION_XM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // The SQL type passed to setNull must suit the column. Numeric ids and the boolean
            // indicators both use NUMERIC.
            if (idDegeDescargoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeDescargo);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            // FEC_HOR_ACT is the only column whose null is sent as DATE. Its value field is a
            // java.sql.Date.
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                // The Date is bound as a Timestamp built from its millisecond value, so any time
                // of day held in the Date is sent too and not cut to midnight.
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codNodoAsociadoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNodoAsociado);
            }
            iIndex++;
            if (codUsuSolicitudNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuSolicitud);
            }
            iIndex++;
            if (fecHorSolicitudTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                // Rebuilding the Timestamp from getTime keeps only millisecond precision. For
                // example, 10:15:30.123456789 is sent as 10:15:30.123000000.
                ps.setTimestamp(iIndex, new Timestamp(fecHorSolicitudTs.getTime()));
            }
            iIndex++;
            if (indModificableNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // Booleans are stored as numbers: true becomes 1 and false becomes 0. NULL stays
                // distinct from false only through the null flag.
                ps.setInt(iIndex, (indModificable) ? 1 : 0);
            }
            iIndex++;
            if (idDegeEstadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeEstado);
            }
            iIndex++;
            if (idIngeRelMotivoTipogrNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeRelMotivoTipogr);
            }
            iIndex++;
            if (codReposNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codRepos);
            }
            iIndex++;
            if (fecHorIniReposTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniReposTs.getTime()));
            }
            iIndex++;
            if (fecHorFinReposTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinReposTs.getTime()));
            }
            // NUM_MIN_REP_EMERG is bound as a long with no range check. Any long value, including
            // negatives, reaches the database unchanged.
            iIndex++;
            if (numMinRepEmergNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numMinRepEmerg);
            }
            iIndex++;
            if (fecHorIniTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
            }
            iIndex++;
            if (fecHorFinTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
            }
            iIndex++;
            if (fecHorIniIntTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniIntTs.getTime()));
            }
            iIndex++;
            if (fecHorFinIntTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinIntTs.getTime()));
            }
            iIndex++;
            if (fecHorIniRevTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniRevTs.getTime()));
            }
            iIndex++;
            if (fecHorFinRevTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinRevTs.getTime()));
            }
            iIndex++;
            if (desTrabajoARealizarNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                // Strings are passed through as they are. An empty string is bound as a value, not
                // as NULL; only the null flag produces NULL.
                ps.setString(iIndex, desTrabajoARealizar);
            }
            iIndex++;
            if (idCausaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCausa);
            }
            iIndex++;
            if (codMotivacionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codMotivacion);
            }
            iIndex++;
            if (statusGisNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, statusGis);
            }
            iIndex++;
            if (diferidoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // Same 1/0 encoding as IND_MODIFICABLE. Code reading DIFERIDO back must treat any
                // value other than 1 or 0 as outside this mapping.
                ps.setInt(iIndex, (diferido) ? 1 : 0);
            }
            iIndex++;
            if (origenNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, origen);
            }
            iIndex++;
            if (notaEjercicioNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, notaEjercicio);
            }
            iIndex++;
            if (fecNotaTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecNotaTs.getTime()));
            }
            iIndex++;
            if (comunicataTernaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (comunicataTerna) ? 1 : 0);
            }
            iIndex++;
            if (modIngeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, modInge);
            }
            iIndex++;
            if (codClaseTrabNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codClaseTrab);
            }
            iIndex++;
            if (codTipoTrabNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipoTrab);
            }
            iIndex++;
            if (recursoExtNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (recursoExt) ? 1 : 0);
            }
            iIndex++;
            if (fecFinNotaTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecFinNotaTs.getTime()));
            }
            iIndex++;
            if (acuerdoPlanificacionNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (acuerdoPlanificacion) ? 1 : 0);
            }
            iIndex++;
            if (consecuenciaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, consecuencia);
            }
            iIndex++;
            if (duracionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, duracion);
            }
            iIndex++;
            if (preavisoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, preaviso);
            }
            iIndex++;
            if (condicionEspNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, condicionEsp);
            }
            iIndex++;
            if (condicionPrevNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, condicionPrev);
            }
            iIndex++;
            if (condicionFinNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, condicionFin);
            }
            iIndex++;
            if (necGestionableNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (necGestionable) ? 1 : 0);
            }
            iIndex++;
            if (necDiurnosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (necDiurnos) ? 1 : 0);
            }
            iIndex++;
            if (necLaborableNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (necLaborable) ? 1 : 0);
            }
            iIndex++;
            if (afectaComentNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, afectaComent);
            }
            iIndex++;
            if (afectaGruposNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (afectaGrupos) ? 1 : 0);
            }
            iIndex++;
            if (codNaturalezaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNaturaleza);
            }
            iIndex++;
            if (codTipoIntervencionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipoIntervencion);
            }
            iIndex++;
            if (codCaracterizacionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codCaracterizacion);
            }
            iIndex++;
            if (equipoPrincipalNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // EQUIPO_PRINCIPAL is bound as a long like the id columns, and is NULL only when
                // its flag is set.
                ps.setLong(iIndex, equipoPrincipal);
            }
            iIndex++;
            if (onsNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (ons) ? 1 : 0);
            }
            iIndex++;
            if (cargarCentralNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (cargarCentral) ? 1 : 0);
            }
            iIndex++;
            if (codReposEmergNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codReposEmerg);
            }
            iIndex++;
            if (responsableNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, responsable);
            }
            iIndex++;
            if (telefonoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, telefono);
            }
            iIndex++;
            if (relevanteNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (relevante) ? 1 : 0);
            }
            iIndex++;
            if (neomanteNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, neomante);
            }
            iIndex++;
            if (codInternoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codInterno);
            }
            iIndex++;
            if (codClasificacionXmNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                // Last data column, at index 58. The following increment moves to the lock
                // placeholder.
                ps.setString(iIndex, codClasificacionXm);
            }
            iIndex++;
            // After the 58 data blocks the index is 59, the OPTIMIST_LOCK placeholder. The lock is
            // always written as 1 here, whatever this object held before.
            ps.setLong(iIndex, 1);
            // The object's lock is set to 1 before the statement runs. If executeUpdate throws,
            // the object already holds 1 even though no row was written.
            setOptimistLock(1);
            // A failed insert surfaces only as the SQLException thrown here. There is no false
            // return path.
            ps.executeUpdate();
        } finally {
            // Runs on both the normal and the exception path. An exception from close replaces one
            // already thrown by executeUpdate.
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate returned without throwing. On an exception the modified
        // flags are left as they were.
        resetModifiedFlags();
        // Always true when the method returns normally. Callers learn of failure through the
        // exception.
        return true;
    }

}

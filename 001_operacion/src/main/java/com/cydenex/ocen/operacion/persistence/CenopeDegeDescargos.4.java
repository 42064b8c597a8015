package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Types;

/**
 * One row of the CENOPE_DEGE_DESCARGOS table. Every column has three fields: the value, a Null
 * flag and a Modified flag. The value field has meaning only when its Null flag is false. A column
 * is written by insert only when its Modified flag is true.
 */
public class CenopeDegeDescargos {

    private long idDegeDescargo;

    /**
     * Starts true, so a column counts as NULL until a value is assigned.
     */
    private boolean idDegeDescargoNull = true;

    /**
     * Starts false, so a new object inserts nothing but OPTIMIST_LOCK until fields are marked
     * modified.
     */
    private boolean idDegeDescargoModified = false;

    private String codUsuarioAct;

    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;

    /**
     * The only column held as java.sql.Date. Insert converts it to a Timestamp when binding.
     */
    private java.sql.Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    private String codNodoAsociado;

    private boolean codNodoAsociadoNull = true;

    private boolean codNodoAsociadoModified = false;

    private String codUsuSolicitud;

    private boolean codUsuSolicitudNull = true;

    private boolean codUsuSolicitudModified = false;

    private java.sql.Timestamp fecHorSolicitudTs;

    private boolean fecHorSolicitudTsNull = true;

    private boolean fecHorSolicitudTsModified = false;

    /**
     * Held as boolean but written to the database as NUMERIC 1 or 0.
     */
    private boolean indModificable;

    private boolean indModificableNull = true;

    private boolean indModificableModified = false;

    private long idDegeEstado;

    private boolean idDegeEstadoNull = true;

    private boolean idDegeEstadoModified = false;

    private long idIngeRelMotivoTipogr;

    private boolean idIngeRelMotivoTipogrNull = true;

    private boolean idIngeRelMotivoTipogrModified = false;

    private String codRepos;

    private boolean codReposNull = true;

    private boolean codReposModified = false;

    private java.sql.Timestamp fecHorIniReposTs;

    private boolean fecHorIniReposTsNull = true;

    private boolean fecHorIniReposTsModified = false;

    private java.sql.Timestamp fecHorFinReposTs;

    private boolean fecHorFinReposTsNull = true;

    private boolean fecHorFinReposTsModified = false;

    private long numMinRepEmerg;

    private boolean numMinRepEmergNull = true;

    private boolean numMinRepEmergModified = false;

    private java.sql.Timestamp fecHorIniTs;

    private boolean fecHorIniTsNull = true;

    private boolean fecHorIniTsModified = false;

    private java.sql.Timestamp fecHorFinTs;

    private boolean fecHorFinTsNull = true;

    private boolean fecHorFinTsModified = false;

    private java.sql.Timestamp fecHorIniIntTs;

    private boolean fecHorIniIntTsNull = true;

    private boolean fecHorIniIntTsModified = false;

    private java.sql.Timestamp fecHorFinIntTs;

    private boolean fecHorFinIntTsNull = true;

    private boolean fecHorFinIntTsModified = false;

    private java.sql.Timestamp fecHorIniRevTs;

    private boolean fecHorIniRevTsNull = true;

    private boolean fecHorIniRevTsModified = false;

    private java.sql.Timestamp fecHorFinRevTs;

    private boolean fecHorFinRevTsNull = true;

    private boolean fecHorFinRevTsModified = false;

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

    private java.sql.Timestamp fecNotaTs;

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

    private java.sql.Timestamp fecFinNotaTs;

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
    /** 
	 * Inserta el registro en la base de datos
	 * @param _connection La conexión a la base de datos
	 * @return <True> si la operación es exitosa
	 * */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        // These are starting capacities only. StringBuffer grows as needed, so a longer column
        // list still works.
        StringBuffer strColumns = new StringBuffer(999);
        StringBuffer strValues = new StringBuffer(177);
        /* En este momento se concatena el nombre de los campos y los valores con "?" */
        char cFirstTime = ' ';
        // Only columns whose Modified flag is set take part in the insert. Columns left out get
        // the table default, or NULL where none is defined. cFirstTime starts as a space and
        // becomes a comma after the first column, so the first entry has no leading comma. The
        // same character goes into both buffers, which keeps columns and placeholders in step.
        if (idDegeDescargoModified) {
            strColumns.append(cFirstTime);
            // Column names are double-quoted, which makes them exact-case identifiers in SQL. They
            // must match the table's column names character for character, in upper case as
            // written.
            strColumns.append('\"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNodoAsociadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuSolicitudModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USU_SOLICITUD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorSolicitudTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_SOLICITUD_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indModificableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("IND_MODIFICABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDegeEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DEGE_ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idIngeRelMotivoTipogrModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INGE_REL_MOTIVO_TIPOGR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codReposModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_REPOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniReposTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_REPOS_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinReposTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_REPOS_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (numMinRepEmergModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_MIN_REP_EMERG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniIntTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_INT_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinIntTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_INT_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniRevTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_REV_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinRevTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_REV_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desTrabajoARealizarModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_TRABAJO_A_REALIZAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idCausaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CAUSA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codMotivacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_MOTIVACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (statusGisModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("STATUS_GIS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (diferidoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DIFERIDO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (origenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ORIGEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (notaEjercicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NOTA_EJERCICIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecNotaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_NOTA_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (comunicataTernaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COMUNICATA_TERNA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (modIngeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MOD_INGE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codClaseTrabModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CLASE_TRAB");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoTrabModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TIPO_TRAB");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (recursoExtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RECURSO_EXT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecFinNotaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_FIN_NOTA_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (acuerdoPlanificacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ACUERDO_PLANIFICACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (consecuenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONSECUENCIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (duracionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DURACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (preavisoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PREAVISO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (condicionEspModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICION_ESP");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (condicionPrevModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICION_PREV");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (condicionFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICION_FIN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // The same pattern continues for the remaining columns. Each needs its own value, Null and
        // Modified fields, and its position here must match its bind block below.
        if (necGestionableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEC_GESTIONABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (necDiurnosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEC_DIURNOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (necLaborableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEC_LABORABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (afectaComentModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("AFECTA_COMENT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (afectaGruposModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("AFECTA_GRUPOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNaturalezaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_NATURALEZA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoIntervencionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TIPO_INTERVENCION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codCaracterizacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CARACTERIZACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (equipoPrincipalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("EQUIPO_PRINCIPAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (onsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ONS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (cargarCentralModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CARGAR_CENTRAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codReposEmergModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_REPOS_EMERG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (responsableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RESPONSABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (telefonoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TELEFONO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (relevanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RELEVANTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (neomanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEOMANTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codInternoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_INTERNO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codClasificacionXmModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CLASIFICACION_XM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // The lock column is appended unconditionally and always last, after every optional
        // column. When nothing was modified the separator is still a space, so the statement is
        // still valid and holds this single column and placeholder.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 45 is the exact length of the fixed text: "INSERT INTO " (12), the table name (21), "
        // VALUES " (8) and four parentheses (4). For columns ` "A","B"` and values ` ?,?` the
        // buffer is sized to 45 + 8 + 4 = 57 characters, so it never has to grow.
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ");
        strSentence.append("CENOPE_DEGE_DESCARGOS");
        strSentence.append('(');
        strSentence.append(strColumns);
        strSentence.append(')');
        strSentence.append(" VALUES ");
        strSentence.append('(');
        strSentence.append(strValues);
        strSentence.append(')');
        /* Colocar en el mágico objeto PreparedStatement el 
		   string de insert con los valores enumerados */
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. The index advances only inside a Modified block. With
        // three modified columns their values go to 1, 2 and 3, and the lock value takes index 4.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // The bind blocks must follow exactly the same column order and the same Modified
            // tests as the column list built above, because placeholders are matched by position
            // only. Moving, adding or removing a column in one list but not the other shifts every
            // later value into the wrong column, or leaves a placeholder unbound so the statement
            // fails.
            if (idDegeDescargoModified) {
                // The Null flag takes precedence over the field. When a column is Modified and
                // marked Null, SQL NULL is written with the column's JDBC type and whatever the
                // field holds is ignored. For the long and boolean fields this flag is the only
                // way to store NULL, since a primitive cannot hold one.
                if (idDegeDescargoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idDegeDescargo);
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            // This column is held as java.sql.Date but bound as a Timestamp built from its
            // millisecond value, so any time of day carried in that value is passed to the
            // database. A Null is sent with type DATE.
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if (codNodoAsociadoModified) {
                if (codNodoAsociadoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codNodoAsociado);
                iIndex++;
            }
            if (codUsuSolicitudModified) {
                if (codUsuSolicitudNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuSolicitud);
                iIndex++;
            }
            if (fecHorSolicitudTsModified) {
                if (fecHorSolicitudTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorSolicitudTs);
                iIndex++;
            }
            // Boolean columns are stored as NUMERIC. True is written as 1 and false as 0, and NULL
            // is written only when the Null flag is set.
            if (indModificableModified) {
                if (indModificableNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (indModificable) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (idDegeEstadoModified) {
                if (idDegeEstadoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idDegeEstado);
                iIndex++;
            }
            if (idIngeRelMotivoTipogrModified) {
                if (idIngeRelMotivoTipogrNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idIngeRelMotivoTipogr);
                iIndex++;
            }
            if (codReposModified) {
                if (codReposNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codRepos);
                iIndex++;
            }
            if (fecHorIniReposTsModified) {
                if (fecHorIniReposTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniReposTs);
                iIndex++;
            }
            if (fecHorFinReposTsModified) {
                if (fecHorFinReposTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinReposTs);
                iIndex++;
            }
            if (numMinRepEmergModified) {
                if (numMinRepEmergNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, numMinRepEmerg);
                iIndex++;
            }
            if (fecHorIniTsModified) {
                if (fecHorIniTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniTs);
                iIndex++;
            }
            if (fecHorFinTsModified) {
                if (fecHorFinTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinTs);
                iIndex++;
            }
            if (fecHorIniIntTsModified) {
                if (fecHorIniIntTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniIntTs);
                iIndex++;
            }
            if (fecHorFinIntTsModified) {
                if (fecHorFinIntTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinIntTs);
                iIndex++;
            }
            if (fecHorIniRevTsModified) {
                if (fecHorIniRevTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniRevTs);
                iIndex++;
            }
            if (fecHorFinRevTsModified) {
                if (fecHorFinRevTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinRevTs);
                iIndex++;
            }
            if (desTrabajoARealizarModified) {
                if (desTrabajoARealizarNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desTrabajoARealizar);
                iIndex++;
            }
            if (idCausaModified) {
                if (idCausaNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idCausa);
                iIndex++;
            }
            if (codMotivacionModified) {
                if (codMotivacionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codMotivacion);
                iIndex++;
            }
            if (statusGisModified) {
                if (statusGisNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, statusGis);
                iIndex++;
            }
            if (diferidoModified) {
                if (diferidoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (diferido) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (origenModified) {
                if (origenNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, origen);
                iIndex++;
            }
            if (notaEjercicioModified) {
                if (notaEjercicioNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, notaEjercicio);
                iIndex++;
            }
            if (fecNotaTsModified) {
                if (fecNotaTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecNotaTs);
                iIndex++;
            }
            if (comunicataTernaModified) {
                if (comunicataTernaNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (comunicataTerna) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (modIngeModified) {
                if (modIngeNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, modInge);
                iIndex++;
            }
            if (codClaseTrabModified) {
                if (codClaseTrabNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codClaseTrab);
                iIndex++;
            }
            if (codTipoTrabModified) {
                if (codTipoTrabNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codTipoTrab);
                iIndex++;
            }
            if (recursoExtModified) {
                if (recursoExtNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (recursoExt) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (fecFinNotaTsModified) {
                if (fecFinNotaTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecFinNotaTs);
                iIndex++;
            }
            if (acuerdoPlanificacionModified) {
                if (acuerdoPlanificacionNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (acuerdoPlanificacion) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (consecuenciaModified) {
                if (consecuenciaNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, consecuencia);
                iIndex++;
            }
            if (duracionModified) {
                if (duracionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, duracion);
                iIndex++;
            }
            if (preavisoModified) {
                if (preavisoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, preaviso);
                iIndex++;
            }
            if (condicionEspModified) {
                if (condicionEspNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, condicionEsp);
                iIndex++;
            }
            if (condicionPrevModified) {
                if (condicionPrevNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, condicionPrev);
                iIndex++;
            }
            if (condicionFinModified) {
                if (condicionFinNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, condicionFin);
                iIndex++;
            }
            if (necGestionableModified) {
                if (necGestionableNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (necGestionable) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (necDiurnosModified) {
                if (necDiurnosNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (necDiurnos) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (necLaborableModified) {
                if (necLaborableNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (necLaborable) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            // Unlike the boolean columns around it, this one is bound as VARCHAR text.
            if (afectaComentModified) {
                if (afectaComentNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, afectaComent);
                iIndex++;
            }
            if (afectaGruposModified) {
                if (afectaGruposNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (afectaGrupos) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (codNaturalezaModified) {
                if (codNaturalezaNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codNaturaleza);
                iIndex++;
            }
            if (codTipoIntervencionModified) {
                if (codTipoIntervencionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codTipoIntervencion);
                iIndex++;
            }
            if (codCaracterizacionModified) {
                if (codCaracterizacionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codCaracterizacion);
                iIndex++;
            }
            // Bound as a NUMERIC long, not as a 1/0 flag like its neighbours.
            if (equipoPrincipalModified) {
                if (equipoPrincipalNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, equipoPrincipal);
                iIndex++;
            }
            if (onsModified) {
                if (onsNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (ons) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (cargarCentralModified) {
                if (cargarCentralNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (cargarCentral) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (codReposEmergModified) {
                if (codReposEmergNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codReposEmerg);
                iIndex++;
            }
            if (responsableModified) {
                if (responsableNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, responsable);
                iIndex++;
            }
            if (telefonoModified) {
                if (telefonoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, telefono);
                iIndex++;
            }
            if (relevanteModified) {
                if (relevanteNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (relevante) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (neomanteModified) {
                if (neomanteNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, neomante);
                iIndex++;
            }
            if (codInternoModified) {
                if (codInternoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codInterno);
                iIndex++;
            }
            if (codClasificacionXmModified) {
                if (codClasificacionXmNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codClasificacionXm);
                iIndex++;
            }
            // Binds the lock value at the last index, matching the OPTIMIST_LOCK placeholder
            // appended last. A newly inserted row always starts with lock value 1, whatever the
            // object held before.
            ps.setLong(iIndex, 1);
            // The object's lock is set to 1 before the statement runs, so it is already 1 even if
            // executeUpdate then throws.
            setOptimistLock(1);
            // The affected-row count is not checked. A constraint violation or any other failure
            // arrives as SQLException from this call.
            ps.executeUpdate();
        } finally {
            // The statement is closed on both success and failure. If prepareStatement itself
            // threw, ps is still null and there is nothing to close. The connection is neither
            // committed nor closed here, so the caller owns its transaction and lifetime.
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only after executeUpdate returned normally. After a failure the Modified flags
        // stay as they were, and a retry builds the same column list.
        resetModifiedFlags();
        // The method never returns false. Every failure leaves through SQLException instead.
        return true;
    }
}

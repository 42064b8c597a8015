package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/*
 * Persistent object for the CENOPE_DEGE_DESCARGOS table. Each column keeps
 * its value, a null flag and a modified flag; update() writes only the
 * modified columns back to the database.
 */
public class CenopeDegeDescargos {
    // PRIMARY KEY
    private long idDegeDescargo;
    /**
     * Each column has three parts: the value, a Null flag and a Modified flag. Null starts true
     * and Modified starts false, so a new object writes nothing. A column that is marked modified
     * while its Null flag is still set is written as SQL NULL.
     */
    private boolean idDegeDescargoNull = true;
    private boolean idDegeDescargoModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * fecHorAct is a java.sql.Date, but update() binds it as a Timestamp.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    // FOR OPTIMIST LOCK
    private long optimistLock;

    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    private String codUsuSolicitud;
    private boolean codUsuSolicitudNull = true;
    private boolean codUsuSolicitudModified = false;
    /**
     * Timestamp columns are passed to setTimestamp as held, without conversion.
     */
    private Timestamp fecHorSolicitudTs;
    private boolean fecHorSolicitudTsNull = true;
    private boolean fecHorSolicitudTsModified = false;
    /**
     * For boolean columns, the Null flag decides between SQL NULL and 1/0. The primitive's own
     * default of false is written only when Null is cleared.
     */
    private boolean indModificable;
    private boolean indModificableNull = true;
    private boolean indModificableModified = false;
    /**
     * For long columns, the Null flag rather than the value marks absence, so 0 is written as 0
     * and not as NULL.
     */
    private long idDegeEstado;
    private boolean idDegeEstadoNull = true;
    private boolean idDegeEstadoModified = false;
    private long idIngeRelMotivoTipogr;
    private boolean idIngeRelMotivoTipogrNull = true;
    private boolean idIngeRelMotivoTipogrModified = false;
    private String codRepos;
    private boolean codReposNull = true;
    private boolean codReposModified = false;
    private Timestamp fecHorIniReposTs;
    private boolean fecHorIniReposTsNull = true;
    private boolean fecHorIniReposTsModified = false;
    private Timestamp fecHorFinReposTs;
    private boolean fecHorFinReposTsNull = true;
    private boolean fecHorFinReposTsModified = false;
    private long numMinRepEmerg;
    private boolean numMinRepEmergNull = true;
    private boolean numMinRepEmergModified = false;
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;
    private Timestamp fecHorIniIntTs;
    private boolean fecHorIniIntTsNull = true;
    private boolean fecHorIniIntTsModified = false;
    private Timestamp fecHorFinIntTs;
    private boolean fecHorFinIntTsNull = true;
    private boolean fecHorFinIntTsModified = false;
    private Timestamp fecHorIniRevTs;
    private boolean fecHorIniRevTsNull = true;
    private boolean fecHorIniRevTsModified = false;
    private Timestamp fecHorFinRevTs;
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

    /**
     * Updates all changed persistent attributes of CenopeDegeDescargos class into CENOPE_DEGE_DESCARGOS table.
     *
     * @param connection The JDBC connection to be used when updating the persistent object.
     * @return Always true.
     * @throws SQLException
     * if the execution of the preparedStatement operation generates any SQLException.
     * @exception GcgcCorruptedRegisterException
     * if no rows are updated, that means, another process modified the register previously to this update.
     */

    public boolean update(Connection connection) throws SQLException, GcgcCorruptedRegisterException {
		// The capacity is only a starting size, and the buffer grows if more columns are appended.
		StringBuffer strSet = new StringBuffer(1117);
		// The first column appended gets a leading space instead of a comma. Every later column is
		// then preceded by a comma, so the SET list never starts with a separator.
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// This value is overwritten before it is bound. It is declared outside the try block so
		// that setOptimistLock can read it after the statement is closed.
		long lNextOptimistLock = 1L;

		// The SET list and the parameter bindings below must test the modified flags in the same
		// order. Placeholders are positional, so adding, removing or reordering a column in one
		// list but not the other shifts every later value onto the wrong column.
		if (idDegeDescargoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_DEGE_DESCARGO");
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

		if (fecHorActModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_ACT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codNodoAsociadoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_NODO_ASOCIADO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codUsuSolicitudModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_USU_SOLICITUD");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorSolicitudTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_SOLICITUD_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (indModificableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("IND_MODIFICABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (idDegeEstadoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_DEGE_ESTADO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (idIngeRelMotivoTipogrModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_INGE_REL_MOTIVO_TIPOGR");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codReposModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_REPOS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniReposTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_REPOS_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinReposTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_REPOS_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (numMinRepEmergModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NUM_MIN_REP_EMERG");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniIntTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_INT_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinIntTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_INT_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniRevTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_REV_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinRevTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_REV_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (desTrabajoARealizarModified) {
		    strSet.append(cFirstTime);
		    strSet.append("DES_TRABAJO_A_REALIZAR");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (idCausaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_CAUSA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codMotivacionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_MOTIVACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (statusGisModified) {
		    strSet.append(cFirstTime);
		    strSet.append("STATUS_GIS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (diferidoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("DIFERIDO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (origenModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ORIGEN");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (notaEjercicioModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NOTA_EJERCICIO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecNotaTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_NOTA_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (comunicataTernaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COMUNICATA_TERNA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (modIngeModified) {
		    strSet.append(cFirstTime);
		    strSet.append("MOD_INGE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codClaseTrabModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_CLASE_TRAB");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codTipoTrabModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_TIPO_TRAB");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (recursoExtModified) {
		    strSet.append(cFirstTime);
		    strSet.append("RECURSO_EXT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecFinNotaTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_FIN_NOTA_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (acuerdoPlanificacionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ACUERDO_PLANIFICACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (consecuenciaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONSECUENCIA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (duracionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("DURACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (preavisoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("PREAVISO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (condicionEspModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONDICION_ESP");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (condicionPrevModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONDICION_PREV");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (condicionFinModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONDICION_FIN");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (necGestionableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEC_GESTIONABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (necDiurnosModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEC_DIURNOS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (necLaborableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEC_LABORABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (afectaComentModified) {
		    strSet.append(cFirstTime);
		    strSet.append("AFECTA_COMENT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (afectaGruposModified) {
		    strSet.append(cFirstTime);
		    strSet.append("AFECTA_GRUPOS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codNaturalezaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_NATURALEZA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codTipoIntervencionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_TIPO_INTERVENCION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codCaracterizacionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_CARACTERIZACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (equipoPrincipalModified) {
		    strSet.append(cFirstTime);
		    strSet.append("EQUIPO_PRINCIPAL");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (onsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ONS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (cargarCentralModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CARGAR_CENTRAL");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codReposEmergModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_REPOS_EMERG");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (responsableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("RESPONSABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (telefonoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("TELEFONO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (relevanteModified) {
		    strSet.append(cFirstTime);
		    strSet.append("RELEVANTE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (neomanteModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEOMANTE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codInternoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_INTERNO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codClasificacionXmModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_CLASIFICACION_XM");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always added to the SET list. Whenever at least one column came before
		// it, cFirstTime is already a comma here.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// When no column is marked modified, no statement runs, the lock is not advanced and the
		// flags are left as they are. A bare call therefore never bumps OPTIMIST_LOCK on its own.
		if (hasColumnToUpdate) {
		    // The capacity is the fixed SQL text plus the SET list. "UPDATE CENOPE_DEGE_DESCARGOS
		    // SET " is 33 characters and " WHERE ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?" is 45,
		    // which gives 78.
		    StringBuffer strSentence = new StringBuffer(78 + strSet.length());
		    strSentence.append("UPDATE CENOPE_DEGE_DESCARGOS SET ");
		    strSentence.append(strSet);
		    strSentence.append(" WHERE ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?");
		    PreparedStatement psUpdate = null;
		    // JDBC parameter positions start at 1.
		    int iIndex = 1;

		    try {
				psUpdate = connection.prepareStatement(strSentence.toString());
				// iIndex advances only for columns that were appended to the SET list, so the
				// parameter positions track the placeholders one to one. When a column is
				// modified, its Null flag takes precedence over the field value.
				if (idDegeDescargoModified) {
				    if (idDegeDescargoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idDegeDescargo);
				    }
				    iIndex++;
				}
				if (codUsuarioActModified) {
				    if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codUsuarioAct);
				    }
				    iIndex++;
				}
				if (fecHorActModified) {
				    if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
				    }
				    else {
				        // fecHorAct is held as java.sql.Date but sent as a Timestamp built from
				        // its epoch milliseconds, so any time portion stored in those milliseconds
				        // is passed through. A null value is bound with Types.DATE.
				        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				    }
				    iIndex++;
				}
				if (codNodoAsociadoModified) {
				    if (codNodoAsociadoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codNodoAsociado);
				    }
				    iIndex++;
				}
				if (codUsuSolicitudModified) {
				    if (codUsuSolicitudNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codUsuSolicitud);
				    }
				    iIndex++;
				}
				if (fecHorSolicitudTsModified) {
				    if (fecHorSolicitudTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorSolicitudTs);
				    }
				    iIndex++;
				}
				if (indModificableModified) {
				    if (indModificableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        // Boolean columns are stored as NUMERIC, with true as 1 and false as 0.
				        psUpdate.setInt(iIndex, indModificable ? 1 : 0);
				    }
				    iIndex++;
				}
				if (idDegeEstadoModified) {
				    if (idDegeEstadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idDegeEstado);
				    }
				    iIndex++;
				}
				if (idIngeRelMotivoTipogrModified) {
				    if (idIngeRelMotivoTipogrNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idIngeRelMotivoTipogr);
				    }
				    iIndex++;
				}
				if (codReposModified) {
				    if (codReposNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codRepos);
				    }
				    iIndex++;
				}
				if (fecHorIniReposTsModified) {
				    if (fecHorIniReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniReposTs);
				    }
				    iIndex++;
				}
				if (fecHorFinReposTsModified) {
				    if (fecHorFinReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinReposTs);
				    }
				    iIndex++;
				}
				if (numMinRepEmergModified) {
				    if (numMinRepEmergNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, numMinRepEmerg);
				    }
				    iIndex++;
				}
				if (fecHorIniTsModified) {
				    if (fecHorIniTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniTs);
				    }
				    iIndex++;
				}
				if (fecHorFinTsModified) {
				    if (fecHorFinTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinTs);
				    }
				    iIndex++;
				}
				if (fecHorIniIntTsModified) {
				    if (fecHorIniIntTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniIntTs);
				    }
				    iIndex++;
				}
				if (fecHorFinIntTsModified) {
				    if (fecHorFinIntTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinIntTs);
				    }
				    iIndex++;
				}
				if (fecHorIniRevTsModified) {
				    if (fecHorIniRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniRevTs);
				    }
				    iIndex++;
				}
				if (fecHorFinRevTsModified) {
				    if (fecHorFinRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinRevTs);
				    }
				    iIndex++;
				}
				if (desTrabajoARealizarModified) {
				    if (desTrabajoARealizarNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, desTrabajoARealizar);
				    }
				    iIndex++;
				}
				if (idCausaModified) {
				    if (idCausaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idCausa);
				    }
				    iIndex++;
				}
				if (codMotivacionModified) {
				    if (codMotivacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codMotivacion);
				    }
				    iIndex++;
				}
				if (statusGisModified) {
				    if (statusGisNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, statusGis);
				    }
				    iIndex++;
				}
				if (diferidoModified) {
				    if (diferidoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, diferido ? 1 : 0);
				    }
				    iIndex++;
				}
				if (origenModified) {
				    if (origenNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, origen);
				    }
				    iIndex++;
				}
				if (notaEjercicioModified) {
				    if (notaEjercicioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, notaEjercicio);
				    }
				    iIndex++;
				}
				if (fecNotaTsModified) {
				    if (fecNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecNotaTs);
				    }
				    iIndex++;
				}
				if (comunicataTernaModified) {
				    if (comunicataTernaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, comunicataTerna ? 1 : 0);
				    }
				    iIndex++;
				}
				if (modIngeModified) {
				    if (modIngeNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, modInge);
				    }
				    iIndex++;
				}
				if (codClaseTrabModified) {
				    if (codClaseTrabNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codClaseTrab);
				    }
				    iIndex++;
				}
				if (codTipoTrabModified) {
				    if (codTipoTrabNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codTipoTrab);
				    }
				    iIndex++;
				}
				if (recursoExtModified) {
				    if (recursoExtNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, recursoExt ? 1 : 0);
				    }
				    iIndex++;
				}
				if (fecFinNotaTsModified) {
				    if (fecFinNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecFinNotaTs);
				    }
				    iIndex++;
				}
				if (acuerdoPlanificacionModified) {
				    if (acuerdoPlanificacionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, acuerdoPlanificacion ? 1 : 0);
				    }
				    iIndex++;
				}
				if (consecuenciaModified) {
				    if (consecuenciaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, consecuencia);
				    }
				    iIndex++;
				}
				if (duracionModified) {
				    if (duracionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, duracion);
				    }
				    iIndex++;
				}
				if (preavisoModified) {
				    if (preavisoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, preaviso);
				    }
				    iIndex++;
				}
				if (condicionEspModified) {
				    if (condicionEspNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, condicionEsp);
				    }
				    iIndex++;
				}
				if (condicionPrevModified) {
				    if (condicionPrevNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, condicionPrev);
				    }
				    iIndex++;
				}
				if (condicionFinModified) {
				    if (condicionFinNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, condicionFin);
				    }
				    iIndex++;
				}
				if (necGestionableModified) {
				    if (necGestionableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, necGestionable ? 1 : 0);
				    }
				    iIndex++;
				}
				if (necDiurnosModified) {
				    if (necDiurnosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, necDiurnos ? 1 : 0);
				    }
				    iIndex++;
				}
				if (necLaborableModified) {
				    if (necLaborableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, necLaborable ? 1 : 0);
				    }
				    iIndex++;
				}
				if (afectaComentModified) {
				    if (afectaComentNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, afectaComent);
				    }
				    iIndex++;
				}
				if (afectaGruposModified) {
				    if (afectaGruposNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, afectaGrupos ? 1 : 0);
				    }
				    iIndex++;
				}
				if (codNaturalezaModified) {
				    if (codNaturalezaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codNaturaleza);
				    }
				    iIndex++;
				}
				if (codTipoIntervencionModified) {
				    if (codTipoIntervencionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codTipoIntervencion);
				    }
				    iIndex++;
				}
				if (codCaracterizacionModified) {
				    if (codCaracterizacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codCaracterizacion);
				    }
				    iIndex++;
				}
				if (equipoPrincipalModified) {
				    if (equipoPrincipalNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, equipoPrincipal);
				    }
				    iIndex++;
				}
				if (onsModified) {
				    if (onsNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, ons ? 1 : 0);
				    }
				    iIndex++;
				}
				if (cargarCentralModified) {
				    if (cargarCentralNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, cargarCentral ? 1 : 0);
				    }
				    iIndex++;
				}
				if (codReposEmergModified) {
				    if (codReposEmergNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codReposEmerg);
				    }
				    iIndex++;
				}
				if (responsableModified) {
				    if (responsableNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, responsable);
				    }
				    iIndex++;
				}
				if (telefonoModified) {
				    if (telefonoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, telefono);
				    }
				    iIndex++;
				}
				if (relevanteModified) {
				    if (relevanteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, relevante ? 1 : 0);
				    }
				    iIndex++;
				}
				if (neomanteModified) {
				    if (neomanteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, neomante);
				    }
				    iIndex++;
				}
				if (codInternoModified) {
				    if (codInternoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codInterno);
				    }
				    iIndex++;
				}
				if (codClasificacionXmModified) {
				    if (codClasificacionXmNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codClasificacionXm);
				    }
				    iIndex++;
				}

				// The lock counter wraps back to 1 after 99
				if (optimistLock < 99L) {
				    // A value below 99 is raised by one, and 99 or above restarts at 1. With
				    // optimistLock 41 the row is written with 42; with 99 it is written with 1,
				    // while the WHERE clause still compares against 99.
				    lNextOptimistLock = optimistLock + 1L;
				}
				else {
				    lNextOptimistLock = 1L;
				}

				// Three parameters follow the SET columns in this order: the next lock value for
				// OPTIMIST_LOCK=?, then the key for ID_DEGE_DESCARGO=?, then the lock value held
				// in memory for the WHERE OPTIMIST_LOCK=?. Swapping any two would write the wrong
				// lock or match the wrong row.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The key is bound from the current idDegeDescargo field.
				psUpdate.setLong(iIndex, idDegeDescargo);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key together with the lock value held in memory,
				// for example when another writer has already advanced OPTIMIST_LOCK. The
				// exception is thrown before the in-memory lock and the modified flags are
				// touched, so the object keeps its old lock and pending changes.
				if (psUpdate.executeUpdate() == 0) {
				    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_DESCARGOS");
				}
			}
			finally {
				// The statement is closed on both the success path and the exception path. Any
				// exception from executeUpdate, or the lock-mismatch exception, still propagates
				// after the close.
				if (psUpdate!=null) psUpdate.close();
			}
		    // The in-memory lock is advanced only after the row was written, so it matches the
		    // value now stored. The next update then passes the WHERE OPTIMIST_LOCK=? check.
		    setOptimistLock(lNextOptimistLock);
		    // This runs only after a successful write. When executeUpdate throws or matches no
		    // row, the modified flags stay set.
		    resetModifiedFlags();
		}
	    // true is returned both when the row was written and when nothing was modified and no
	    // statement ran. A failure is reported only through an exception.
	    return true;
    }

}

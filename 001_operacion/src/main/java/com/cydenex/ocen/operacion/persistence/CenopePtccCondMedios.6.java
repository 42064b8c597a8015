package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * One row of CENOPE_PTCC_COND_MEDIOS held in memory. Each column has three fields: the value, a
 * Null flag that makes the column NULL whatever the value holds, and a Modified flag that decides
 * whether the column takes part in the next write.
 */
public class CenopePtccCondMedios
{

	/**
	 * A primitive long cannot be null, so only idCondMediosNull decides whether ID_COND_MEDIOS is
	 * NULL. The same holds for every long and boolean column below.
	 */
	private long idCondMedios;
	/**
	 * Null flags start true and Modified flags start false. A field marked modified without a
	 * value ever being stored therefore goes in as NULL.
	 */
	private boolean idCondMediosNull = true;
	private boolean idCondMediosModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * java.sql.Date fields are written as Timestamps in insert, not through setDate.
	 */
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private long idOt;
	private boolean idOtNull = true;
	private boolean idOtModified = false;

	private String textoRiesgos;
	private boolean textoRiesgosNull = true;
	private boolean textoRiesgosModified = false;

	private String textoMedios;
	private boolean textoMediosNull = true;
	private boolean textoMediosModified = false;

	/**
	 * Boolean flags like this one map to numeric columns holding 1 or 0.
	 */
	private boolean flgEvalRiesgos;
	private boolean flgEvalRiesgosNull = true;
	private boolean flgEvalRiesgosModified = false;

	private boolean flgPreventivo;
	private boolean flgPreventivoNull = true;
	private boolean flgPreventivoModified = false;

	private boolean flgPrevSuperv;
	private boolean flgPrevSupervNull = true;
	private boolean flgPrevSupervModified = false;

	private boolean flgTecPrev;
	private boolean flgTecPrevNull = true;
	private boolean flgTecPrevModified = false;

	private boolean flgRiesgoEsp;
	private boolean flgRiesgoEspNull = true;
	private boolean flgRiesgoEspModified = false;

	private String nombrePreventivo;
	private boolean nombrePreventivoNull = true;
	private boolean nombrePreventivoModified = false;

	/**
	 * Fields ending in Ts hold java.sql.Timestamp values and are bound without conversion.
	 */
	private java.sql.Timestamp fecPreventivoTs;
	private boolean fecPreventivoTsNull = true;
	private boolean fecPreventivoTsModified = false;

	private String nombrePrevSuperv;
	private boolean nombrePrevSupervNull = true;
	private boolean nombrePrevSupervModified = false;

	private java.sql.Timestamp fecPrevSupervTs;
	private boolean fecPrevSupervTsNull = true;
	private boolean fecPrevSupervTsModified = false;

	private String nombreTecSuperv;
	private boolean nombreTecSupervNull = true;
	private boolean nombreTecSupervModified = false;

	private java.sql.Timestamp fecTecSupervTs;
	private boolean fecTecSupervTsNull = true;
	private boolean fecTecSupervTsModified = false;

	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;

	private long idSupervisor;
	private boolean idSupervisorNull = true;
	private boolean idSupervisorModified = false;

	private long idSolicitante;
	private boolean idSolicitanteNull = true;
	private boolean idSolicitanteModified = false;

	private boolean flgDeleted;
	private boolean flgDeletedNull = true;
	private boolean flgDeletedModified = false;

	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;

	private long idEjecutor;
	private boolean idEjecutorNull = true;
	private boolean idEjecutorModified = false;

	private String codServEjecutor;
	private boolean codServEjecutorNull = true;
	private boolean codServEjecutorModified = false;

	private String empresa;
	private boolean empresaNull = true;
	private boolean empresaModified = false;

	private String alcanceTrabajo;
	private boolean alcanceTrabajoNull = true;
	private boolean alcanceTrabajoModified = false;

	private String nomEjecutor;
	private boolean nomEjecutorNull = true;
	private boolean nomEjecutorModified = false;

	private boolean flgExterno;
	private boolean flgExternoNull = true;
	private boolean flgExternoModified = false;

	private String textoInstrucciones;
	private boolean textoInstruccionesNull = true;
	private boolean textoInstruccionesModified = false;

	private boolean flgPeligrosidad;
	private boolean flgPeligrosidadNull = true;
	private boolean flgPeligrosidadModified = false;

	private String textoPeligrosidad;
	private boolean textoPeligrosidadNull = true;
	private boolean textoPeligrosidadModified = false;

	private String concurrencia;
	private boolean concurrenciaNull = true;
	private boolean concurrenciaModified = false;

	private boolean ausenciaTension;
	private boolean ausenciaTensionNull = true;
	private boolean ausenciaTensionModified = false;

	private boolean informeIds;
	private boolean informeIdsNull = true;
	private boolean informeIdsModified = false;

	private boolean indMobile;
	private boolean indMobileNull = true;
	private boolean indMobileModified = false;

	private boolean indFirmaPreventivo;
	private boolean indFirmaPreventivoNull = true;
	private boolean indFirmaPreventivoModified = false;

	private boolean indFirmaPrevSuperv;
	private boolean indFirmaPrevSupervNull = true;
	private boolean indFirmaPrevSupervModified = false;

	private boolean indFirmaTecSuperv;
	private boolean indFirmaTecSupervNull = true;
	private boolean indFirmaTecSupervModified = false;

	private boolean indFirmaPeligrSolic;

	// Builds and runs an INSERT with the modified columns only, then clears the modified flags
	public boolean insert(Connection _connection)
		throws SQLException
	{
		// These are only starting capacities. StringBuffer grows if the column or placeholder text
		// runs longer.
		StringBuffer strColumns = new StringBuffer(1487);
		StringBuffer strValues = new StringBuffer(210);
		// This separator is written before each column name and before each placeholder. It starts
		// as a space, so the first entry gets no leading comma, and each block turns it into a
		// comma once something has been written. If only ID_OT and EMPRESA are modified, the lists
		// come out as ` "ID_OT","EMPRESA","OPTIMIST_LOCK"` and ` ?,?,?`.
		char cFirstTime = (char)32;

		// Only fields whose Modified flag is set become columns. An omitted column gets whatever
		// the database gives it, not the value held in this object. The same flag gates the
		// matching binding block in the try below.
		if (idCondMediosModified)
		{
			strColumns.append(cFirstTime);
			// Column names are double-quoted, which makes them case-sensitive identifiers in SQL.
			// The spelling here must match the table's uppercase names exactly.
			strColumns.append((char)34); // "
			strColumns.append("ID_COND_MEDIOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			// Values never go into the SQL text. Each column gets a ? placeholder, and its value
			// is bound after the statement is prepared.
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		// Audit columns such as UPDATE_USER, CREATE_DATE, UPDATE_DATE and UPDATE_PROGRAM are
		// written only when a caller has marked them. insert fills none of them in by itself.
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("UPDATE_USER");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("CREATE_DATE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("UPDATE_DATE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idOtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_OT");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoRiesgosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_RIESGOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoMediosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_MEDIOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgEvalRiesgosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_EVAL_RIESGOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgPreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgPrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgTecPrevModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_TEC_PREV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgRiesgoEspModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_RIESGO_ESP");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nombrePreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOMBRE_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecPreventivoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_PREVENTIVO_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nombrePrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOMBRE_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecPrevSupervTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_PREV_SUPERV_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nombreTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOMBRE_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecTecSupervTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_TEC_SUPERV_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (observacionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("OBSERVACIONES");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idSupervisorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_SUPERVISOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idSolicitanteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_SOLICITANTE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgDeletedModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_DELETED");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idPermTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idEjecutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_EJECUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (codServEjecutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("COD_SERV_EJECUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (empresaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("EMPRESA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (alcanceTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ALCANCE_TRABAJO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nomEjecutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOM_EJECUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgExternoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_EXTERNO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoInstruccionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_INSTRUCCIONES");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgPeligrosidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_PELIGROSIDAD");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoPeligrosidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_PELIGROSIDAD");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (concurrenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("CONCURRENCIA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (ausenciaTensionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("AUSENCIA_TENSION");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (informeIdsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("INFORME_IDS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaPreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaPrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaPeligrSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_PELIGR_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaRiesgJefeAutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_RIESG_JEFE_AUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaRiesgJefeSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_RIESG_JEFE_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaRiesgJefeOmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_RIESG_JEFE_OM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaAusenciaTensionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_AUSENCIA_TENSION");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserPreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserPrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserPeligrSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_PELIGR_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserRiesgJefeAutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_RIESG_JEFE_AUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserRiesgJefeSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_RIESG_JEFE_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserRiesgJefeOmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_RIESG_JEFE_OM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgEjecVerificaAusenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_EJEC_VERIFICA_AUSENCIA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserEjecVerificaAusenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_EJEC_VERIFICA_AUSENCIA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecEjecVerificaAusenciaTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_EJEC_VERIFICA_AUSENCIA_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idDeviceDataModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_DEVICE_DATA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaPeligrSolicTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_PELIGR_SOLIC_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaRiesgJefeAutorTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_RIESG_JEFE_AUTOR_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaRiesgJefeSolicTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_RIESG_JEFE_SOLIC_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaRiesgJefeOmTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_RIESG_JEFE_OM_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaAusenciaTensionTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_AUSENCIA_TENSION_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobilePreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobilePrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobilePeligrSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_PELIGR_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileRiesgJefeAutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_RIESG_JEFE_AUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileRiesgJefeSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_RIESG_JEFE_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileRiesgJefeOmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_RIESG_JEFE_OM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileAusenciaTensionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_AUSENCIA_TENSION");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		// Optimistic Lock field
		strColumns.append(cFirstTime);
		// OPTIMIST_LOCK is added whatever the Modified flags say, so the statement always has at
		// least one column. With nothing modified it reads INSERT INTO CENOPE_PTCC_COND_MEDIOS(
		// "OPTIMIST_LOCK") VALUES ( ?). It must stay last in the list, because its value is bound
		// after all the others.
		strColumns.append((char)34); // "
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append((char)34); // "
		strValues.append(cFirstTime);
		strValues.append((char)63); // ?
		// The separator is not read again after this point.
		cFirstTime = (char)44; // ,

		// The 47 is the exact length of the fixed text: 36 for "INSERT INTO
		// CENOPE_PTCC_COND_MEDIOS(", 10 for ") VALUES (" and 1 for the closing parenthesis. With
		// both lists added, the buffer never has to grow.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		// The table name is written unquoted, while every column name is quoted.
		strSentence.append("INSERT INTO CENOPE_PTCC_COND_MEDIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append((char)41); // )

		PreparedStatement ps = null;
		// JDBC parameter indexes start at 1. Each bound column moves this on by one, so the
		// binding blocks below must test the same Modified flags in the same order as the column
		// blocks above. Moving or dropping a block on only one side shifts every later value into
		// the wrong column.
		int iIndex = 1;
		try
		{
			// The SQL text is complete before any value is bound. Its parameter count is the
			// number of modified fields plus one for OPTIMIST_LOCK, and the bindings below must
			// fill exactly that many.
			ps = _connection.prepareStatement(strSentence.toString());

			if (idCondMediosModified)
			{
				// The Null flag is checked before the value. When it is set, NULL is written
				// whatever idCondMedios holds, and a stored 0 is an ordinary value, not NULL.
				if (idCondMediosNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idCondMedios);
				}
				iIndex++;
			}

			if (updateUserModified)
			{
				// Strings pass through setString unchanged. An empty string stays an empty string
				// here; only the Null flag produces NULL.
				if (updateUserNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,updateUser);
				}
				iIndex++;
			}

			if (createDateModified)
			{
				// NULL goes in typed DATE, but a value goes in as a Timestamp built from
				// getTime(). That way the full millisecond value of the Date reaches the driver,
				// including any time of day it carries.
				if (createDateNull)
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}

			if (updateDateModified)
			{
				if (updateDateNull)
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}

			if (updateProgramModified)
			{
				if (updateProgramNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}

			if (idOtModified)
			{
				if (idOtNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idOt);
				}
				iIndex++;
			}

			if (textoRiesgosModified)
			{
				if (textoRiesgosNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoRiesgos);
				}
				iIndex++;
			}

			if (textoMediosModified)
			{
				if (textoMediosNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoMedios);
				}
				iIndex++;
			}

			// Boolean columns are stored as numbers: 1 for true and 0 for false. NULL is written
			// only through the Null flag. Because the Null check comes first, the boolean itself
			// is ignored while that flag is set.
			if (flgEvalRiesgosModified)
			{
				if (flgEvalRiesgosNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgEvalRiesgos)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgPreventivoModified)
			{
				if (flgPreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgPreventivo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgPrevSupervModified)
			{
				if (flgPrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgPrevSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgTecPrevModified)
			{
				if (flgTecPrevNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgTecPrev)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgRiesgoEspModified)
			{
				if (flgRiesgoEspNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgRiesgoEsp)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (nombrePreventivoModified)
			{
				if (nombrePreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nombrePreventivo);
				}
				iIndex++;
			}

			// Timestamp fields are bound as they are, with no conversion, and their NULL is typed
			// TIMESTAMP.
			if (fecPreventivoTsModified)
			{
				if (fecPreventivoTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecPreventivoTs);
				}
				iIndex++;
			}

			if (nombrePrevSupervModified)
			{
				if (nombrePrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nombrePrevSuperv);
				}
				iIndex++;
			}

			if (fecPrevSupervTsModified)
			{
				if (fecPrevSupervTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecPrevSupervTs);
				}
				iIndex++;
			}

			if (nombreTecSupervModified)
			{
				if (nombreTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nombreTecSuperv);
				}
				iIndex++;
			}

			if (fecTecSupervTsModified)
			{
				if (fecTecSupervTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecTecSupervTs);
				}
				iIndex++;
			}

			if (observacionesModified)
			{
				if (observacionesNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,observaciones);
				}
				iIndex++;
			}

			if (idSupervisorModified)
			{
				if (idSupervisorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idSupervisor);
				}
				iIndex++;
			}

			if (idSolicitanteModified)
			{
				if (idSolicitanteNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idSolicitante);
				}
				iIndex++;
			}

			// FLG_DELETED is handled like any other flag. When it is not modified, insert leaves
			// the column out rather than writing 0.
			if (flgDeletedModified)
			{
				if (flgDeletedNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgDeleted)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (idPermTrabajoModified)
			{
				if (idPermTrabajoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idPermTrabajo);
				}
				iIndex++;
			}

			if (idEjecutorModified)
			{
				if (idEjecutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idEjecutor);
				}
				iIndex++;
			}

			if (codServEjecutorModified)
			{
				if (codServEjecutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codServEjecutor);
				}
				iIndex++;
			}

			if (empresaModified)
			{
				if (empresaNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,empresa);
				}
				iIndex++;
			}

			if (alcanceTrabajoModified)
			{
				if (alcanceTrabajoNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,alcanceTrabajo);
				}
				iIndex++;
			}

			if (nomEjecutorModified)
			{
				if (nomEjecutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nomEjecutor);
				}
				iIndex++;
			}

			if (flgExternoModified)
			{
				if (flgExternoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgExterno)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (textoInstruccionesModified)
			{
				if (textoInstruccionesNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoInstrucciones);
				}
				iIndex++;
			}

			if (flgPeligrosidadModified)
			{
				if (flgPeligrosidadNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgPeligrosidad)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (textoPeligrosidadModified)
			{
				if (textoPeligrosidadNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoPeligrosidad);
				}
				iIndex++;
			}

			if (concurrenciaModified)
			{
				if (concurrenciaNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,concurrencia);
				}
				iIndex++;
			}

			if (ausenciaTensionModified)
			{
				if (ausenciaTensionNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (ausenciaTension)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (informeIdsModified)
			{
				if (informeIdsNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (informeIds)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileModified)
			{
				if (indMobileNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobile)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaPreventivoModified)
			{
				if (indFirmaPreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaPreventivo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaPrevSupervModified)
			{
				if (indFirmaPrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaPrevSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaTecSupervModified)
			{
				if (indFirmaTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaTecSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaPeligrSolicModified)
			{
				if (indFirmaPeligrSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaPeligrSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaRiesgJefeAutorModified)
			{
				if (indFirmaRiesgJefeAutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaRiesgJefeAutor)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaRiesgJefeSolicModified)
			{
				if (indFirmaRiesgJefeSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaRiesgJefeSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaRiesgJefeOmModified)
			{
				if (indFirmaRiesgJefeOmNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaRiesgJefeOm)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaAusenciaTensionModified)
			{
				if (indFirmaAusenciaTensionNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaAusenciaTension)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (idUserPreventivoModified)
			{
				if (idUserPreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserPreventivo);
				}
				iIndex++;
			}

			if (idUserPrevSupervModified)
			{
				if (idUserPrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserPrevSuperv);
				}
				iIndex++;
			}

			if (idUserTecSupervModified)
			{
				if (idUserTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserTecSuperv);
				}
				iIndex++;
			}

			if (idUserPeligrSolicModified)
			{
				if (idUserPeligrSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserPeligrSolic);
				}
				iIndex++;
			}

			if (idUserRiesgJefeAutorModified)
			{
				if (idUserRiesgJefeAutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserRiesgJefeAutor);
				}
				iIndex++;
			}

			if (idUserRiesgJefeSolicModified)
			{
				if (idUserRiesgJefeSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserRiesgJefeSolic);
				}
				iIndex++;
			}

			if (idUserRiesgJefeOmModified)
			{
				if (idUserRiesgJefeOmNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserRiesgJefeOm);
				}
				iIndex++;
			}

			if (flgEjecVerificaAusenciaModified)
			{
				if (flgEjecVerificaAusenciaNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgEjecVerificaAusencia)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (idUserEjecVerificaAusenciaModified)
			{
				if (idUserEjecVerificaAusenciaNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserEjecVerificaAusencia);
				}
				iIndex++;
			}

			if (fecEjecVerificaAusenciaTsModified)
			{
				if (fecEjecVerificaAusenciaTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecEjecVerificaAusenciaTs);
				}
				iIndex++;
			}

			if (idDeviceDataModified)
			{
				if (idDeviceDataNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idDeviceData);
				}
				iIndex++;
			}

			if (fecFirmaPeligrSolicTsModified)
			{
				if (fecFirmaPeligrSolicTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaPeligrSolicTs);
				}
				iIndex++;
			}

			if (fecFirmaRiesgJefeAutorTsModified)
			{
				if (fecFirmaRiesgJefeAutorTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaRiesgJefeAutorTs);
				}
				iIndex++;
			}

			if (fecFirmaRiesgJefeSolicTsModified)
			{
				if (fecFirmaRiesgJefeSolicTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaRiesgJefeSolicTs);
				}
				iIndex++;
			}

			if (fecFirmaRiesgJefeOmTsModified)
			{
				if (fecFirmaRiesgJefeOmTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaRiesgJefeOmTs);
				}
				iIndex++;
			}

			if (fecFirmaAusenciaTensionTsModified)
			{
				if (fecFirmaAusenciaTensionTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaAusenciaTensionTs);
				}
				iIndex++;
			}

			if (indMobilePreventivoModified)
			{
				if (indMobilePreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobilePreventivo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobilePrevSupervModified)
			{
				if (indMobilePrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobilePrevSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileTecSupervModified)
			{
				if (indMobileTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileTecSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobilePeligrSolicModified)
			{
				if (indMobilePeligrSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobilePeligrSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileRiesgJefeAutorModified)
			{
				if (indMobileRiesgJefeAutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileRiesgJefeAutor)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileRiesgJefeSolicModified)
			{
				if (indMobileRiesgJefeSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileRiesgJefeSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileRiesgJefeOmModified)
			{
				if (indMobileRiesgJefeOmNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileRiesgJefeOm)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileAusenciaTensionModified)
			{
				if (indMobileAusenciaTensionNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileAusenciaTension)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			// Optimistic Lock field... new values
			ps.setLong(iIndex, 1L);
			// Every new row starts at lock value 1, and the same value is handed to
			// setOptimistLock. This runs before executeUpdate, so it has already happened if the
			// insert then throws.
			setOptimistLock(1L);

			// The row count returned by executeUpdate is not looked at. A failed insert shows up
			// only as the SQLException thrown from here.
			ps.executeUpdate();

		} 
		finally 
		{
			// ps is still null when prepareStatement itself throws, which is why it is checked.
			// The statement is closed on success and on failure alike. The Connection belongs to
			// the caller and is neither committed nor closed here.
			if(ps!=null) ps.close();
		}

		// This is reached only after executeUpdate returned. An SQLException skips it, so the
		// Modified flags stay set and a retry sends the same columns again.
		resetModifiedFlags();

		// Always true. Failure is reported only by an exception, never by the return value.
		return true;
	}

}

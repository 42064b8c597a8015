package com.cydenex.ocen.operacion.persistence;

public class CenopePtccCondMedios 
{
	private long idCondMedios;
	private boolean idCondMediosNull=true;
	private String updateUser;
	private boolean updateUserNull=true;
	private java.sql.Date createDate;
	private boolean createDateNull=true;
	private java.sql.Date updateDate;
	private boolean updateDateNull=true;
	private String updateProgram;
	private boolean updateProgramNull=true;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private long idOt;
	private boolean idOtNull=true;
	private String textoRiesgos;
	private boolean textoRiesgosNull=true;
	private String textoMedios;
	private boolean textoMediosNull=true;
	private boolean flgEvalRiesgos;
	private boolean flgEvalRiesgosNull=true;
	private boolean flgPreventivo;
	private boolean flgPreventivoNull=true;
	private boolean flgPrevSuperv;
	private boolean flgPrevSupervNull=true;
	private boolean flgTecPrev;
	private boolean flgTecPrevNull=true;
	private boolean flgRiesgoEsp;
	private boolean flgRiesgoEspNull=true;
	private String nombrePreventivo;
	private boolean nombrePreventivoNull=true;
	private java.sql.Timestamp fecPreventivoTs;
	private boolean fecPreventivoTsNull=true;
	private String nombrePrevSuperv;
	private boolean nombrePrevSupervNull=true;
	private java.sql.Timestamp fecPrevSupervTs;
	private boolean fecPrevSupervTsNull=true;
	private String nombreTecSuperv;
	private boolean nombreTecSupervNull=true;
	private java.sql.Timestamp fecTecSupervTs;
	private boolean fecTecSupervTsNull=true;
	private String observaciones;
	private boolean observacionesNull=true;
	private long idSupervisor;
	private boolean idSupervisorNull=true;
	private long idSolicitante;
	private boolean idSolicitanteNull=true;
	private boolean flgDeleted;
	private boolean flgDeletedNull=true;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull=true;
	private long idEjecutor;
	private boolean idEjecutorNull=true;
	private String codServEjecutor;
	private boolean codServEjecutorNull=true;
	private String empresa;
	private boolean empresaNull=true;
	private String alcanceTrabajo;
	private boolean alcanceTrabajoNull=true;
	private String nomEjecutor;
	private boolean nomEjecutorNull=true;
	private boolean flgExterno;
	private boolean flgExternoNull=true;
	private String textoInstrucciones;
	private boolean textoInstruccionesNull=true;
	private boolean flgPeligrosidad;
	private boolean flgPeligrosidadNull=true;
	private String textoPeligrosidad;
	private boolean textoPeligrosidadNull=true;
	private String concurrencia;
	private boolean concurrenciaNull=true;
	private boolean ausenciaTension;
	private boolean ausenciaTensionNull=true;
	private boolean informeIds;
	private boolean informeIdsNull=true;
	private boolean indMobile;
	private boolean indMobileNull=true;
	private boolean indFirmaPreventivo;
	private boolean indFirmaPreventivoNull=true;
	private boolean indFirmaPrevSuperv;
	private boolean indFirmaPrevSupervNull=true;
	private boolean indFirmaTecSuperv;
	private boolean indFirmaTecSupervNull=true;
	private boolean indFirmaPeligrSolic;
	private boolean indFirmaPeligrSolicNull=true;
	private boolean indFirmaRiesgJefeAutor;
	private boolean indFirmaRiesgJefeAutorNull=true;
	private boolean indFirmaRiesgJefeSolic;
	private boolean indFirmaRiesgJefeSolicNull=true;
	private boolean indFirmaRiesgJefeOm;
	private boolean indFirmaRiesgJefeOmNull=true;
	private boolean indFirmaAusenciaTension;
	private boolean indFirmaAusenciaTensionNull=true;
	private long idUserPreventivo;
	private boolean idUserPreventivoNull=true;
	private long idUserPrevSuperv;
	private boolean idUserPrevSupervNull=true;
	private long idUserTecSuperv;
	private boolean idUserTecSupervNull=true;
	private long idUserPeligrSolic;
	private boolean idUserPeligrSolicNull=true;
	private long idUserRiesgJefeAutor;
	private boolean idUserRiesgJefeAutorNull=true;
	private long idUserRiesgJefeSolic;
	private boolean idUserRiesgJefeSolicNull=true;
	private long idUserRiesgJefeOm;
	private boolean idUserRiesgJefeOmNull=true;
	private boolean flgEjecVerificaAusencia;
	private boolean flgEjecVerificaAusenciaNull=true;
	private long idUserEjecVerificaAusencia;
	private boolean idUserEjecVerificaAusenciaNull=true;
	private java.sql.Timestamp fecEjecVerificaAusenciaTs;
	private boolean fecEjecVerificaAusenciaTsNull=true;
	private long idDeviceData;
	private boolean idDeviceDataNull=true;
	private java.sql.Timestamp fecFirmaPeligrSolicTs;
	private boolean fecFirmaPeligrSolicTsNull=true;

	public boolean delete(java.sql.Connection _connection) 
	throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex,idCondMedios);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			
			if (ps.executeUpdate() == 0)
			{
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MEDIOS");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
        
		setModifiedFlags();
		
		return true;
    }

	public static CenopePtccCondMedios read(java.sql.Connection _connection, long _idCondMedios) 
	throws java.sql.SQLException
	{
		CenopePtccCondMedios refCenopePtccCondMedios = new CenopePtccCondMedios();
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
		java.sql.ResultSet rs;
		
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=?");
		ps.setLong(iIndex,_idCondMedios);
		iIndex++;
		
		rs = ps.executeQuery();
		
		if (rs.next())
		{
			refCenopePtccCondMedios.loadResultSet(rs);
		}
		else
		{
			refCenopePtccCondMedios = null;
		}
		
		ps.close();
		
		return refCenopePtccCondMedios;
    }

	public void loadResultSet(java.sql.ResultSet _rs) 
	throws java.sql.SQLException
	{
		idCondMedios=_rs.getLong("ID_COND_MEDIOS");
		idCondMediosNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		if(_rs.getDate("CREATE_DATE")!=null) createDate=new java.sql.Date(_rs.getTimestamp("CREATE_DATE").getTime()); else createDate=null;
		createDateNull=_rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null) updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime()); else updateDate=null;
		updateDateNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		idOt=_rs.getLong("ID_OT");
		idOtNull=_rs.wasNull();
		textoRiesgos=_rs.getString("TEXTO_RIESGOS");
		textoRiesgosNull=_rs.wasNull();
		textoMedios=_rs.getString("TEXTO_MEDIOS");
		textoMediosNull=_rs.wasNull();
		flgEvalRiesgos=_rs.getBoolean("FLG_EVAL_RIESGOS");
		flgEvalRiesgosNull=_rs.wasNull();
		flgPreventivo=_rs.getBoolean("FLG_PREVENTIVO");
		flgPreventivoNull=_rs.wasNull();
		flgPrevSuperv=_rs.getBoolean("FLG_PREV_SUPERV");
		flgPrevSupervNull=_rs.wasNull();
		flgTecPrev=_rs.getBoolean("FLG_TEC_PREV");
		flgTecPrevNull=_rs.wasNull();
		flgRiesgoEsp=_rs.getBoolean("FLG_RIESGO_ESP");
		flgRiesgoEspNull=_rs.wasNull();
		nombrePreventivo=_rs.getString("NOMBRE_PREVENTIVO");
		nombrePreventivoNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_PREVENTIVO_TS") != null) fecPreventivoTs=_rs.getTimestamp("FEC_PREVENTIVO_TS"); else fecPreventivoTs=null;
		fecPreventivoTsNull=_rs.wasNull();
		nombrePrevSuperv=_rs.getString("NOMBRE_PREV_SUPERV");
		nombrePrevSupervNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_PREV_SUPERV_TS") != null) fecPrevSupervTs=_rs.getTimestamp("FEC_PREV_SUPERV_TS"); else fecPrevSupervTs=null;
		fecPrevSupervTsNull=_rs.wasNull();
		nombreTecSuperv=_rs.getString("NOMBRE_TEC_SUPERV");
		nombreTecSupervNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_TEC_SUPERV_TS") != null) fecTecSupervTs=_rs.getTimestamp("FEC_TEC_SUPERV_TS"); else fecTecSupervTs=null;
		fecTecSupervTsNull=_rs.wasNull();
		observaciones=_rs.getString("OBSERVACIONES");
		observacionesNull=_rs.wasNull();
		idSupervisor=_rs.getLong("ID_SUPERVISOR");
		idSupervisorNull=_rs.wasNull();
		idSolicitante=_rs.getLong("ID_SOLICITANTE");
		idSolicitanteNull=_rs.wasNull();
		flgDeleted=_rs.getBoolean("FLG_DELETED");
		flgDeletedNull=_rs.wasNull();
		idPermTrabajo=_rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull=_rs.wasNull();
		idEjecutor=_rs.getLong("ID_EJECUTOR");
		idEjecutorNull=_rs.wasNull();
		codServEjecutor=_rs.getString("COD_SERV_EJECUTOR");
		codServEjecutorNull=_rs.wasNull();
		empresa=_rs.getString("EMPRESA");
		empresaNull=_rs.wasNull();
		alcanceTrabajo=_rs.getString("ALCANCE_TRABAJO");
		alcanceTrabajoNull=_rs.wasNull();
		nomEjecutor=_rs.getString("NOM_EJECUTOR");
		nomEjecutorNull=_rs.wasNull();
		flgExterno=_rs.getBoolean("FLG_EXTERNO");
		flgExternoNull=_rs.wasNull();
		textoInstrucciones=_rs.getString("TEXTO_INSTRUCCIONES");
		textoInstruccionesNull=_rs.wasNull();
		flgPeligrosidad=_rs.getBoolean("FLG_PELIGROSIDAD");
		flgPeligrosidadNull=_rs.wasNull();
		textoPeligrosidad=_rs.getString("TEXTO_PELIGROSIDAD");
		textoPeligrosidadNull=_rs.wasNull();
		concurrencia=_rs.getString("CONCURRENCIA");
		concurrenciaNull=_rs.wasNull();
		ausenciaTension=_rs.getBoolean("AUSENCIA_TENSION");
		ausenciaTensionNull=_rs.wasNull();
		informeIds=_rs.getBoolean("INFORME_IDS");
		informeIdsNull=_rs.wasNull();
		indMobile=_rs.getBoolean("IND_MOBILE");
		indMobileNull=_rs.wasNull();
		indFirmaPreventivo=_rs.getBoolean("IND_FIRMA_PREVENTIVO");
		indFirmaPreventivoNull=_rs.wasNull();
		indFirmaPrevSuperv=_rs.getBoolean("IND_FIRMA_PREV_SUPERV");
		indFirmaPrevSupervNull=_rs.wasNull();
		indFirmaTecSuperv=_rs.getBoolean("IND_FIRMA_TEC_SUPERV");
		indFirmaTecSupervNull=_rs.wasNull();
		indFirmaPeligrSolic=_rs.getBoolean("IND_FIRMA_PELIGR_SOLIC");
		indFirmaPeligrSolicNull=_rs.wasNull();
		indFirmaRiesgJefeAutor=_rs.getBoolean("IND_FIRMA_RIESG_JEFE_AUTOR");
		indFirmaRiesgJefeAutorNull=_rs.wasNull();
		indFirmaRiesgJefeSolic=_rs.getBoolean("IND_FIRMA_RIESG_JEFE_SOLIC");
		indFirmaRiesgJefeSolicNull=_rs.wasNull();
		indFirmaRiesgJefeOm=_rs.getBoolean("IND_FIRMA_RIESG_JEFE_OM");
		indFirmaRiesgJefeOmNull=_rs.wasNull();
		indFirmaAusenciaTension=_rs.getBoolean("IND_FIRMA_AUSENCIA_TENSION");
		indFirmaAusenciaTensionNull=_rs.wasNull();
		idUserPreventivo=_rs.getLong("ID_USER_PREVENTIVO");
		idUserPreventivoNull=_rs.wasNull();
		idUserPrevSuperv=_rs.getLong("ID_USER_PREV_SUPERV");
		idUserPrevSupervNull=_rs.wasNull();
		idUserTecSuperv=_rs.getLong("ID_USER_TEC_SUPERV");
		idUserTecSupervNull=_rs.wasNull();
		idUserPeligrSolic=_rs.getLong("ID_USER_PELIGR_SOLIC");
		idUserPeligrSolicNull=_rs.wasNull();
		idUserRiesgJefeAutor=_rs.getLong("ID_USER_RIESG_JEFE_AUTOR");
		idUserRiesgJefeAutorNull=_rs.wasNull();
		idUserRiesgJefeSolic=_rs.getLong("ID_USER_RIESG_JEFE_SOLIC");
		idUserRiesgJefeSolicNull=_rs.wasNull();
		idUserRiesgJefeOm=_rs.getLong("ID_USER_RIESG_JEFE_OM");
		idUserRiesgJefeOmNull=_rs.wasNull();
		flgEjecVerificaAusencia=_rs.getBoolean("FLG_EJEC_VERIFICA_AUSENCIA");
		flgEjecVerificaAusenciaNull=_rs.wasNull();
		idUserEjecVerificaAusencia=_rs.getLong("ID_USER_EJEC_VERIFICA_AUSENCIA");
		idUserEjecVerificaAusenciaNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_EJEC_VERIFICA_AUSENCIA_TS") != null) fecEjecVerificaAusenciaTs=_rs.getTimestamp("FEC_EJEC_VERIFICA_AUSENCIA_TS"); else fecEjecVerificaAusenciaTs=null;
		fecEjecVerificaAusenciaTsNull=_rs.wasNull();
		idDeviceData=_rs.getLong("ID_DEVICE_DATA");
		idDeviceDataNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_PELIGR_SOLIC_TS") != null) fecFirmaPeligrSolicTs=_rs.getTimestamp("FEC_FIRMA_PELIGR_SOLIC_TS"); else fecFirmaPeligrSolicTs=null;
		fecFirmaPeligrSolicTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_AUTOR_TS") != null) fecFirmaRiesgJefeAutorTs=_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_AUTOR_TS"); else fecFirmaRiesgJefeAutorTs=null;
		fecFirmaRiesgJefeAutorTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_SOLIC_TS") != null) fecFirmaRiesgJefeSolicTs=_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_SOLIC_TS"); else fecFirmaRiesgJefeSolicTs=null;
		fecFirmaRiesgJefeSolicTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_OM_TS") != null) fecFirmaRiesgJefeOmTs=_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_OM_TS"); else fecFirmaRiesgJefeOmTs=null;
		fecFirmaRiesgJefeOmTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_AUSENCIA_TENSION_TS") != null) fecFirmaAusenciaTensionTs=_rs.getTimestamp("FEC_FIRMA_AUSENCIA_TENSION_TS"); else fecFirmaAusenciaTensionTs=null;
		fecFirmaAusenciaTensionTsNull=_rs.wasNull();
		indMobilePreventivo=_rs.getBoolean("IND_MOBILE_PREVENTIVO");
		indMobilePreventivoNull=_rs.wasNull();
		indMobilePrevSuperv=_rs.getBoolean("IND_MOBILE_PREV_SUPERV");
		indMobilePrevSupervNull=_rs.wasNull();
		indMobileTecSuperv=_rs.getBoolean("IND_MOBILE_TEC_SUPERV");
		indMobileTecSupervNull=_rs.wasNull();
		indMobilePeligrSolic=_rs.getBoolean("IND_MOBILE_PELIGR_SOLIC");
		indMobilePeligrSolicNull=_rs.wasNull();
		indMobileRiesgJefeAutor=_rs.getBoolean("IND_MOBILE_RIESG_JEFE_AUTOR");
		indMobileRiesgJefeAutorNull=_rs.wasNull();
		indMobileRiesgJefeSolic=_rs.getBoolean("IND_MOBILE_RIESG_JEFE_SOLIC");
		indMobileRiesgJefeSolicNull=_rs.wasNull();
		indMobileRiesgJefeOm=_rs.getBoolean("IND_MOBILE_RIESG_JEFE_OM");
		indMobileRiesgJefeOmNull=_rs.wasNull();
		indMobileAusenciaTension=_rs.getBoolean("IND_MOBILE_AUSENCIA_TENSION");
		indMobileAusenciaTensionNull=_rs.wasNull();
		resetModifiedFlags();
	}

	public static java.util.Vector search(java.sql.Connection _connection,String _where, String _sort) 
	throws java.sql.SQLException
	{
		String query="SELECT * FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		if ( _sort!=null && _sort.trim().length()>0)
		{
			query+=" ORDER BY "+_sort+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector<CenopePtccCondMedios> myCenopePtccCondMedioses = new java.util.Vector<CenopePtccCondMedios>();
			
		while (ls_rs.next())
		{
			CenopePtccCondMedios myCenopePtccCondMedios = new CenopePtccCondMedios();
			
			myCenopePtccCondMedios.loadResultSet(ls_rs);
			myCenopePtccCondMedioses.addElement(myCenopePtccCondMedios);
		}
				
		ls_rs.close();
		myStatement.close();
		
		return myCenopePtccCondMedioses;
	}

	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,String _where, String _sort) 
	throws java.sql.SQLException
	{
		String query="SELECT * FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		if ( _sort!=null && _sort.trim().length()>0)
		{
			query+=" ORDER BY "+_sort+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopePtccCondMedioses = new CenopePtccCondMedios.SQLIterator(ls_rs);
		
		return itCenopePtccCondMedioses;
	}

	public static long countByCriteria(java.sql.Connection _connection,String _where) 
	throws java.sql.SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}



	private static double sumByCriteria(java.sql.Connection _connection,String _where, String _columnName) 
	throws java.sql.SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}
}

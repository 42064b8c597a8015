package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInInHelper {



	/**
	 * One date range returned by the date query, with its PARAMETER value. A parametro of 0
	 * removes one extra minute.
	 */
	private class TramoFechas
	{
		private Timestamp 	fecIni		= null;
		private Timestamp 	fecFin		= null;
		private long	 	parametro	= 0;
		
		public long getParametro() {
			return parametro;
		}
		public void setParametro(long parametro) {
			this.parametro = parametro;
		}
		public Timestamp getFecFin() {
			return fecFin;
		}
		public void setFecFin(Timestamp tsFecFin) {
			this.fecFin = tsFecFin;
		}
		public Timestamp getFecIni() {
			return fecIni;
		}
		public void setFecIni(Timestamp tsFecIni) {
			this.fecIni = tsFecIni;
		}
		
	}
	
	private class ComparaFechas implements Comparator {
		  /**
		   * Orders TramoFechas by start timestamp only. A failed cast or null start counts as
		   * equal instead of throwing.
		   */
		  public int compare(Object o1, Object o2) {
		    
			int result = 0;
			
			try{
				TramoFechas object1 = null;       
				TramoFechas object2 = null;
			
				object1 =(TramoFechas)o1;
				object2 =(TramoFechas)o2;
	
				result  = object1.getFecIni().compareTo(object2.getFecIni());
			}
			catch(Exception e){
				result=0;
			}
			
		    return result;
		  }
	}

	
	
	
	public static double deleteRelInge(CenOpeRqHeaderData header, CenOpeIninRelIngeData data, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

        CenopeIninIncidencias incidenciaPersistence = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidenciaInt());
        if (incidenciaPersistence == null) {
            Object[] errores = {""};
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }
        // Unless the all-status setting is on, only incidents in state 1 may be changed.
        if (!CenOpeShared.getOpeActIngeRelIninAllStatus() && incidenciaPersistence.getIdIninEstado() != 1) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), -100);
        }
        
		String codNodoAsociado = incidenciaPersistence.getCodNodoAsociado();

		
        CenopeIninRelInge relIngePersistence = new CenopeIninRelInge();
        CenopeIninRelInge relIngeData = new CenopeIninRelInge();
        relIngePersistence.setIdIncidenciaInt(data.getIdIncidenciaInt());
        try {
            String sMethodName = "";
            boolean bIndisponibilidades = true;
            // The energy-unavailability method applies unless a PADIINDISP row exists with a first
            // value other than "S", ignoring case. With no row the default stays true.
            Vector vParametros = CenopeComunParametros.search(header.getConn(), "COD_PARAMETRO = 'PADIINDISP'", "");
            if (vParametros.size() > 0) {
                CenopeComunParametros dbParam = (CenopeComunParametros) vParametros.elementAt(0);
                if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0) {
                    bIndisponibilidades = false;
                }

            }

            if (bIndisponibilidades) {
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE";
            } else {
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N";
            }

            double energIndisp = incidenciaPersistence.getNumEnergIndisponible();
            long minIndisp = incidenciaPersistence.getNumMinIndisponibilidad();
            long minNoIndisp = incidenciaPersistence.getNumMinNoIndisponibilidad();
            long minTotal = 0;

            // Total minutes of the incident, truncated. This stays 0 unless both start and end are
            // set.
            if (incidenciaPersistence.isNullFecHorIniTs() == false && (incidenciaPersistence.isNullFecHorFinTs() == false)) {
                minTotal = ((incidenciaPersistence.getFecHorFinTs()).getTime() - (incidenciaPersistence.getFecHorIniTs()).getTime()) / 60000;
            }

            // For each related incident, its energy and minutes are subtracted from the incident
            // totals, and then its relation row is deleted.
            for (int i = 0; i < data.numIncidenciasRelacionadas(); i++) {
                long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
                Vector vArguments = new Vector(1);
                Vector vArgumentsForQuery = new Vector(1);
                vArgumentsForQuery.addElement(String.valueOf(idIncidenciaGen));
                vArgumentsForQuery.addElement(codNodoAsociado);
                vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());

                // An incident with no end passes flag "1" and repeats its start as the end.
                // Otherwise it passes "0" and its end.
                if (incidenciaPersistence.isNullFecHorFinTs()) {
                    vArgumentsForQuery.addElement("1");
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());
                } else {
                    vArgumentsForQuery.addElement("0");
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorFinTs().toString());
                }

                // The same argument list is passed twice. The results loop below reads both an
                // energy result and a date-range result, matched by query name.
                vArguments.addElement(vArgumentsForQuery);
                vArguments.addElement(vArgumentsForQuery);

                querySystem = new GcqsQuerySystem(sMethodName, vArguments,
                                                  header.getUser().getId(), header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode());
                querySystem.setConnection(header.getConn());
                querySystem.execute();
                Vector vResults = querySystem.getResults();
                Vector vTramosFechas = new Vector();

                for (int j = 0; j < vResults.size(); j++) {
                    Vector vAux = (Vector) vResults.elementAt(j);
                    String name = (String) vAux.elementAt(0);
                    // Result entries without a result set are skipped.
                    if (vAux.elementAt(1) != null) {
                        if (name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE") ||
                            name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N")) {
                            rs = (ResultSet) vAux.elementAt(1);
                            while (rs.next()) {
                                double ene = rs.getDouble("ENE_INDISPONIBLE");
                                energIndisp -= ene;
                            }
                            rs.close();
                        } else

                        if (name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS") ||
                            name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N_FECHAS")) {

                            rs = (ResultSet) vAux.elementAt(1);
                            while (rs.next()) {
                            	
                            	// TramoFechas is an inner class, so a static method needs an outer
                            	// instance to create one.
                            	TramoFechas tr = (new CenOpeInInHelper()).new TramoFechas();
                            	
                                Timestamp fecIni = rs.getTimestamp("FEC_HOR_INI_TS");
                                Timestamp fecFin = rs.getTimestamp("FEC_HOR_FIN_TS");
                                // PARAMETER is read as text and goes through Double, so "2.0"
                                // becomes 2 and fractions are truncated.
                                long param = (new Double(rs.getString("PARAMETER"))).longValue();
                                
                                tr.setFecIni(fecIni);
                                tr.setFecFin(fecFin);
                                tr.setParametro(param);
                                
                                vTramosFechas.add(tr);
                                
                            }
                            rs.close();

                        }
                    }

                }
                
                if(!vTramosFechas.isEmpty())
                	Collections.sort(vTramosFechas, (new CenOpeInInHelper()).new ComparaFechas());
                
                // Merge overlapping date ranges before subtracting their minutes
                Vector vFechas = new Vector();
                TramoFechas tramo=null;
                // Needs the ranges sorted by start. A range overlaps the open one only when the
                // open end is strictly after the new start, so ranges that just touch stay
                // separate. The open range keeps the parametro of its first member. Its end is
                // extended in place, which changes the object held in vTramosFechas.
                for(int iTramo=0;iTramo<vTramosFechas.size();iTramo++){
                	
                	TramoFechas newTramo = (TramoFechas)vTramosFechas.get(iTramo);
                	
                	if(tramo!=null){
                		if(tramo.getFecFin().after(newTramo.getFecIni()))
                		{
                			if(!tramo.getFecFin().after(newTramo.getFecFin())){
                				tramo.setFecFin(newTramo.getFecFin());
                			}
                		}
                		else{
                			vFechas.add(tramo);
                			tramo = newTramo;
                		}
                	}else
                		tramo = newTramo;
                }
                if(tramo!=null){
        			vFechas.add(tramo);
                }

                
               
                for(int iTramo=0;iTramo<vFechas.size();iTramo++){
                	tramo = (TramoFechas)vFechas.get(iTramo);
                	
                	// Whole minutes per merged range, with the remainder truncated. For example,
                	// 10:00–10:30 merged with 10:20–10:50 gives 10:00–10:50, which is 50 minutes,
                	// or 51 when parametro is 0.
                	minIndisp -= (tramo.getFecFin().getTime() - tramo.getFecIni().getTime()) / 60000;
                    if (tramo.getParametro() == 0) {
                        minIndisp -= 1;
                    }
                }
               

                // querySystem is replaced on each pass, so each one's statements are closed here.
                // The finally block closes only the last one.
                querySystem.closeStatements();


                relIngeData = (CenopeIninRelInge)
                                CenopeIninRelInge.search(header.getConn(),
                        "ID_INCIDENCIA_INT = " + data.getIdIncidenciaInt() +
                        " and ID_INCIDENCIA_GEN = " +
                        data.getIncidenciaRelacionada(i).getIdIncidenciaGen(),
                        "").get(0);
                relIngePersistence = relIngeData;

                relIngePersistence.delete(header.getConn());
            }

            if (incidenciaPersistence.isNullFecHorFinTs() == false) {
                // Minutes removed from minIndisp move to minNoIndisp. Starting at 120 with 70 left
                // adds 50. This happens only when the incident has an end.
                minNoIndisp += incidenciaPersistence.getNumMinIndisponibilidad() - minIndisp;
            }
            
            // minNoIndisp never exceeds the incident's total length. When either timestamp is
            // missing, that length is 0.
            if (minNoIndisp>minTotal)
            	minNoIndisp = minTotal;
           
            if (minIndisp < 0) {
                minIndisp = 0;
            }
            if (minNoIndisp < 0) {
                minNoIndisp = 0;
            }
            if (energIndisp < 0) {
                energIndisp = 0.0;
            }


            String sWhere = "ID_INCIDENCIA_INT =" + data.getIdIncidenciaInt();
            // The count is taken after the deletes. With no relations left, the inge flag and
            // energy are cleared and the unavailable minutes reset.
            long numRelaciones = CenopeIninRelInge.countByCriteria(header.
                        getConn(), sWhere);

            if (numRelaciones == 0) {
                incidenciaPersistence.setIndInge(false);
                incidenciaPersistence.setNullNumEnergIndisponible();
                minIndisp = 0;
            } else {
                incidenciaPersistence.setNumEnergIndisponible(energIndisp);
            }

            incidenciaPersistence.setNumMinIndisponibilidad(minIndisp);
            incidenciaPersistence.setNumMinNoIndisponibilidad(minNoIndisp);

            // Carries the caller's lock value into the update.
            incidenciaPersistence.setOptimistLock(data.getOptimistLock());

            incidenciaPersistence.setFecHorActExtended(fecHorActual);
            incidenciaPersistence.setCodUsuarioAct(data.getCodUsuarioAct());

            incidenciaPersistence.update(header.getConn());
            
            if(CenOpeShared.getOpeActEntityCodeFormatoMeses())
            {
            	List vList = null;
            	String replaceCaract = "-"+CenOpeShared.getIngeLiteralAsocInin();
	            for (int i = 0; i < data.numIncidenciasRelacionadas(); i++) 
	            {
	            	long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
	
	            	vList = null;
	            	vList = CenopeIninRelInge.search(header.getConn(),"ID_INCIDENCIA_GEN = "+idIncidenciaGen, "");
	            	// Only incidents with no relation left to any incident have the "-" + literal
	            	// suffix in their user code turned back to "-0".
	            	if(vList.isEmpty())
	            	{
	            		vList = null;
	            		CenopeIngeDetalle pIngeDetalle = new CenopeIngeDetalle();
	            		
	            		vList = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = "+idIncidenciaGen, "");
	            		
	            		if(!vList.isEmpty())
	            		{
	            			pIngeDetalle = (CenopeIngeDetalle)vList.get(0);
	            			
	            			String codIngeDetalleUsu = pIngeDetalle.getCodIngeDetalleUsu();
	            			// replaceFirst treats replaceCaract as a regular expression, so
	            			// special characters in the literal are read as regex syntax.
	            			if(codIngeDetalleUsu.contains(replaceCaract))
	            			{
		            			codIngeDetalleUsu = codIngeDetalleUsu.replaceFirst(replaceCaract, "-0");
		            			pIngeDetalle.setCodIngeDetalleUsu(codIngeDetalleUsu);
		            			pIngeDetalle.update(header.getConn());
	            			}
	            		}
	            	}
	            }
            }
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        return incidenciaPersistence.getNumEnergIndisponible();
    }

	public static long deleteAllRelInge(CenOpeRqHeaderData header, CenOpeIninRelIngeData data, ResourceBundle errorBundle)
															throws	SQLException, 
																	BusinessRuleException, 
																	GcgcCorruptedRegisterException, 
																	GcqsQuerySystemException,
																	CenOpeClassMethodBadUseException
								{

		java.sql.Date				fecHorActual = CenOpeComunHelper.getSystemDate(header);
		CenopeIninIncidencias 		incidenciaPersistence = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidenciaInt());


		if(incidenciaPersistence == null) 	{
			Object[] errores = {""};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100);
		}
		// Unlike deleteRelInge, the all-status setting is not consulted here, so only state 1 is
		// accepted.
		if(incidenciaPersistence.getIdIninEstado() != 1){
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100);
		}
		
		
		// The incident is updated before its relations are deleted. Minute totals are left as they
		// are.
		incidenciaPersistence.setIndInge(false);
		incidenciaPersistence.setNumEnergIndisponible(0.0);
		

		
		incidenciaPersistence.setOptimistLock(data.getOptimistLock());

		incidenciaPersistence.setFecHorActExtended(fecHorActual);
		incidenciaPersistence.setCodUsuarioAct(data.getCodUsuarioAct());

		incidenciaPersistence.update(header.getConn());

		Vector objectList = new Vector();
		objectList.addElement(new CenopeIninRelInge().getClass().getName());
		CenOpePersistenceHelper.deleteRelatedObjects(header.getConn(),objectList, "ID_INCIDENCIA_INT = "+data.getIdIncidenciaInt());
		
		// Returns the incident's lock value as it stands after the update.
		return incidenciaPersistence.getOptimistLock();
		}
	public static void insertUsuarioInforme(CenOpeInInInformeData usuariosData, long idIninVersiones, CenOpeRqHeaderData header)
															throws 	SQLException, 
																	GcqsQuerySystemException,
																	BusinessRuleException {
					
		java.sql.Date  fechaActual = CenOpeComunHelper.getSystemDate(header);
		CenopeIninUsuario usuarioPersistence = null;
			
		// No rows are written when idIninVersiones is 0 or negative. All rows share one send
		// timestamp.
		for (int i = 0; i < usuariosData.getCodigosUsuarios().size() && idIninVersiones > 0; i++){

				usuarioPersistence = new CenopeIninUsuario();
				usuarioPersistence.newId(header.getConn());
				usuarioPersistence.setCodUsuario(usuariosData.getCodigoUsuario(i));
				usuarioPersistence.setIdIninVersiones(idIninVersiones);
				usuarioPersistence.setFecHorEnvioTs(new Timestamp(fechaActual.getTime()));

				usuarioPersistence.setCodUsuarioAct(String.valueOf(usuariosData.getCodigoUsuarioActual()));
				usuarioPersistence.setFecHorActExtended(fechaActual);
				usuarioPersistence.insert(header.getConn());

		}
	}

	public static void insertRegisterEventLog(CenopeIninIncidencias incidencia, CenOpeRqHeaderData header, ResourceBundle errorBundle)
															throws SQLException, BusinessRuleException, GcqsQuerySystemException{
		 Vector vEstados = null;
		 CenopeIninConfigEstados   ininConfigEstados = null;
		 CenopeIninEstados ininEstados = null;
		 CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
		 // An entry is written only when the state configuration for this node and state has the
		 // relatorio flag set.
		 String where = "COD_NODO_ASOCIADO = '" + incidencia.getCodNodoAsociado() + "' AND ID_ININ_ESTADO = " + incidencia.getIdIninEstado();
		 vEstados = CenopeIninConfigEstados.search(header.getConn(), where, "");
		 if(vEstados != null && vEstados.size() > 0) {
			ininConfigEstados = (CenopeIninConfigEstados) vEstados.elementAt(0);
			if(ininConfigEstados.getIndRelatorio()){
				relaApuntes.setFecHorApunte(incidencia.getFecHorAct());
				relaApuntes.setCodInstalacion(incidencia.getCodNodoAsociado());
				relaApuntes.setIndRelevante(false);
				relaApuntes.setCodUsuario(incidencia.getCodUsuarioRespon());
				relaApuntes.setNullIdRelaEvAct();
				relaApuntes.setFecHorIniExtended(new java.sql.Date(incidencia.getFecHorAltaTs().getTime()));
				relaApuntes.setNullFecHorFin();
				relaApuntes.setIdRelaEstados(9L);
				relaApuntes.setCodTipoApunte("II");
				relaApuntes.setIndIncidencia(false);
				relaApuntes.setNullCodEquipoAfectado();
				relaApuntes.setIdApunteAux(incidencia.getIdIncidencia());
				relaApuntes.setIndCorregido(false);
				relaApuntes.setIndAlarma(false);
				relaApuntes.setNullDesDescripcion();
				
				StringBuffer sDescargo = null;
				String estado = "";
				String language = errorBundle.getLocale().getLanguage();		
				// Without a state row the status text stays empty.
				ininEstados = CenopeIninEstados.read(header.getConn(), incidencia.getIdIninEstado());
				if(ininEstados != null)
					estado = CenBdiLanguagesHelper.translate(header.getConn(), ininEstados.getDesEstado(), language);
				String comentario = "";
				String sWhere = " ID_INCIDENCIA = " + incidencia.getIdIncidencia() + " AND ID_ININ_ESTADO = " + incidencia.getIdIninEstado();
				// The newest state change supplies the comment, which stays empty when there is
				// none.
				String sOrderBy = "FEC_HOR_ESTADO_TS DESC";
				Vector vIninRelEstInc = CenopeIninRelEstInc.search(header.getConn(), sWhere, sOrderBy);
				if (vIninRelEstInc!= null  && vIninRelEstInc.size() > 0){
					CenopeIninRelEstInc relEstInc = (CenopeIninRelEstInc) vIninRelEstInc.elementAt(0);
					comentario = relEstInc.getDesComentario();
				}
				
				 // Format: "<Cod_Incid>: code <Status>: state <Commentary>: comment", using labels
				 // from the bundle.
				 sDescargo = new StringBuffer(10);
				 sDescargo.append(((CenOpeResourceBundle) errorBundle).getString("Cod_Incid"));
			     sDescargo.append(": ");
			     sDescargo.append(incidencia.getCodIninIncidenciasUsu());
			     sDescargo.append(" ");
			     sDescargo.append(((CenOpeResourceBundle) errorBundle).getString("Status"));
			     sDescargo.append(": ");
			     sDescargo.append(estado);
			     sDescargo.append(" ");
			     sDescargo.append(((CenOpeResourceBundle) errorBundle).getString("Commentary"));
			     sDescargo.append(": ");
			     sDescargo.append(comentario);
			     
			     relaApuntes.setDesApunte(sDescargo.toString());

			     CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
			     relaHelper.insertRelaApuntes(header, relaApuntes);
			 }
		 }
		
			
	}

	/**
	 * Returns false and writes nothing when the incident is already linked to this installation.
	 * Otherwise it inserts the link and returns true.
	 */
	public static boolean insertRelIndInst(CenOpeRqHeaderData header, Long idIncidencia, Long idIndInst, ResourceBundle errorBundle)throws SQLException, GcqsQuerySystemException, BusinessRuleException{

	
		Vector vResult = null;
		Vector vResult2 = null;
		java.sql.Date fechaActual = CenOpeComunHelper.getSystemDate(header);
		CenopeIninRelIndInst pCenopeIninRelIndInst = new CenopeIninRelIndInst(); 
		CenopeGestRelIndInstRela  pCenopeGestRelIndInstRela = new CenopeGestRelIndInstRela();
		
		vResult = CenopeIninRelIndInst.search(header.getConn(), "ID_INCIDENCIA = "+idIncidencia+ " AND ID_IND_INST = "+idIndInst, "");

		if (vResult.isEmpty())
		{
			pCenopeIninRelIndInst.newId(header.getConn());
			pCenopeIninRelIndInst.setIdIncidencia(idIncidencia);
			pCenopeIninRelIndInst.setIdIndInst(idIndInst);
			pCenopeIninRelIndInst.setCreateDateExtended(fechaActual);
			pCenopeIninRelIndInst.setUpdateDateExtended(fechaActual);
			pCenopeIninRelIndInst.setUpdateUser(header.getUser().getId()+"");
			pCenopeIninRelIndInst.setUpdateProgram("CenOpeIninInsertRelIndInst");
			pCenopeIninRelIndInst.insert(header.getConn());
			
			vResult = CenopeIninRelRela.search(header.getConn(), "ID_INCIDENCIA = "+idIncidencia, "");
			if (!vResult.isEmpty())
			{
				for (int i = 0; i < vResult.size(); i++) {
					
					long lIdRelaApuntes = ((CenopeIninRelRela)vResult.get(i)).getIdRelaApuntes();
					
					// Links the installation to each entry of the incident that is not linked yet.
					// The same object is given a new id before every insert.
					vResult2 = CenopeGestRelIndInstRela.search(header.getConn(), "ID_IND_INS = "+idIndInst + " AND ID_RELA = "+lIdRelaApuntes,"");
					if (vResult2.isEmpty())
					{
						
						pCenopeGestRelIndInstRela.newId(header.getConn());
						pCenopeGestRelIndInstRela.setIdIndIns(idIndInst);
						pCenopeGestRelIndInstRela.setIdRela(lIdRelaApuntes);
						pCenopeGestRelIndInstRela.setCodUsuarioAct(header.getUser().getId()+"");
						pCenopeGestRelIndInstRela.setFecHorAct(fechaActual);
						pCenopeGestRelIndInstRela.insert(header.getConn());
					}

				}
			}
			return true;
		}
	else
		return false;
}

}

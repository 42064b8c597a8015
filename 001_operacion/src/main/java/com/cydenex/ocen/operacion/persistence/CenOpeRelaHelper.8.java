package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.domain.CenOpeFormula;
import com.cydenex.ocen.operacion.domain.CenOpeParametro;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenOpeCharactsDb;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Profile;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

public class CenOpeRelaHelper {
	
	public void listParamRelevTree (CenOpeRqHeaderData header,CenOpeRelaParamRelevData data,Long lArbol ) throws GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException,BusinessRuleException{

	    int iTam			    = 0;
		int iTamApoyo			= 0;
		int a					= 0;
		int h					= 0;
		CenRqHeaderData stHeader	= null;
		CenOpeRelaParamRelevData._MeasureData	stMedida	= null;
		CenOpeRelaParamRelevData._MeasureData	stMedidaApoyo	= null;
		ArrayList lstApoyo       	= null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset              = null;
		String aModulo              = null;
		String sMethodName = "CENOPE_MET_RELA_LIST_PARAM_RELAV_TREE";
		Vector vecResults 	    = new Vector();
		Vector vecArgsList  	= new Vector();
		Vector vecArgs    	    = new Vector();
		Vector vecAux     	    = new Vector();
		String  name          = null;
		String sValorMedida 	= null;

	    long lParamPI	= 0;
	    Timestamp tsFecha	= null;

	    iTam = data.getCodInstalacion().size();

   	    if ( iTam <= 0 ) {
            return;
   	    }

   	    aModulo = (String) data.getCodInstalacion().elementAt(0);

        stHeader = new CenRqHeaderData();
        stHeader.setConn(header.getConn());
        stHeader.setUser(header.getUser());
        stHeader.setLanguage(header.getLanguage());
        stHeader.setProfile(header.getProfile());
        stHeader.setCountry(header.getCountry());

   	try {

   	    // Consultamos los datos comunes
   	    this.updateData(header,data);
   	    lstApoyo = data.getApoyo();

   		if ( lstApoyo != null ){
   		    iTamApoyo = lstApoyo.size();
   		}else{
   		    iTamApoyo = 0;
   		}
	   	vecArgs   = new Vector();
	   	vecArgs.addElement((String)aModulo);
	   	vecArgs.addElement(lArbol.toString());

	   	vecArgsList   = new Vector();
	   	vecArgsList.addElement(vecArgs);


	   	querySystem   = new GcqsQuerySystem(sMethodName,vecArgsList,header.getUser().getId(),
        	    header.getUser().getName(),header.getProfile().getId(),header.getLanguage().getLanguageCode(),
        	    header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();


	    iTam = vecResults.size();

	    for(a=0;a<iTam;a++){
	         vecAux = (Vector)vecResults.elementAt(a);
	         name = (String) vecAux.elementAt(0);

	         if(name.compareTo("CENOPE_QRY_RELA_LIST_PARAM_RELAV_TREE") == 0){

	             rset = (ResultSet)vecAux.elementAt(1);

	             while ( rset.next() ) {

	     			 lParamPI	 = rset.getLong("COD_PARAMETRO_PI");
	     			 tsFecha	 = new Timestamp(rset.getTimestamp("FEC_HOR_MEDIDA").getTime());
	     			 sValorMedida = rset.getString("DES_VALOR");


	     			    // Casamos las medidas con las cogidas en el elemento Apoyo
	     			    for(h=0;h<iTamApoyo;h++){
	     			     	stMedidaApoyo = (CenOpeRelaParamRelevData._MeasureData)lstApoyo.get(h);


	     			    	if (new Long(stMedidaApoyo.getCodParametroPi()).longValue() == lParamPI ) {
	     			    	    stMedida = new CenOpeRelaParamRelevData._MeasureData();
	     			    	    stMedida.setCodParametroPi(stMedidaApoyo.getCodParametroPi());
	     			    	    stMedida.setDesParametroPi(stMedidaApoyo.getDesParametroPi());
	     			    	    stMedida.setCodEquipo(stMedidaApoyo.getCodEquipo());
	     			    	    stMedida.setDesEquipo(stMedidaApoyo.getDesEquipo());
	     			    	    stMedida.setCodInstalacion(stMedidaApoyo.getCodInstalacion());
	     			    	    stMedida.setDesInstalacion(stMedidaApoyo.getDesInstalacion());
	     			    	    stMedida.setCodUnidad(stMedidaApoyo.getCodUnidad());
	     			    	    stMedida.setDesUnidad(stMedidaApoyo.getDesUnidad());
	     			    	    stMedida.setFecHorMedida(new Timestamp(tsFecha.getTime()));
	     			    	    stMedida.setDesValor(sValorMedida);
	     			    	    stMedida.setIndAlarma(false);
	     			    	    data.getSalida().add(stMedida);
	     			    	}
	     			    }
	             }
	         }
	    }

    querySystem.closeStatements();

   	}// fin del try
   	finally{
	   	if(querySystem != null)
	   	    querySystem.closeStatements();
   	}

	}

    private void updateData(CenOpeRqHeaderData header,CenOpeRelaParamRelevData dataParam) throws GcqsQuerySystemException,SQLException {

	int iTam    			= 0;
	GcqsQuerySystem querySystem = null;
	ResultSet rset              = null;
	String sId      = null;
	Vector vecResults 	    = new Vector();
	Vector vecArgsList  	= new Vector();
	Vector vecArgs    	    = new Vector();
	Vector vecAux     	    = new Vector();
	CenOpeRelaParamRelevData._MeasureData stParam	    = null;
	Vector vInstal = dataParam.getCodInstalacion();

	    iTam = vInstal.size();

   	    if ( iTam <= 0 ) {
            return;
   	    }

   	    sId = (String) vInstal.elementAt(0);

	 // 1.- Consultamos las medidas (descripcion) asi como su valor correspondiente. Necesitamos fecha de medida y unidad de la medida
	String sMethodName = "CENOPE_MET_RELA_DETAIL_PARAMRELEV";

	try
	{

	     vecArgs = new Vector();
	    vecArgs.addElement(sId);
   		vecArgsList = new Vector();
	    vecArgsList.addElement(vecArgs);
        querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,header.getUser().getId(),
                                       header.getUser().getName(),header.getProfile().getId(),
                                       header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();
        vecResults = querySystem.getResults();

        if(vecResults.size()>0){
            vecAux = (Vector)vecResults.elementAt(0);
            rset = (ResultSet)vecAux.elementAt(1);
            while(rset.next()){
            	stParam = new CenOpeRelaParamRelevData._MeasureData();
            	stParam.setCodParametroPi(rset.getString("COD_MEDIDA"));
            	stParam.setDesParametroPi(rset.getString("DES_MEDIDA"));

            	stParam.setCodEquipo(rset.getString("COD_UBICACION"));
            	stParam.setDesEquipo(rset.getString("DES_UBICACION"));

            	stParam.setCodInstalacion(rset.getString("COD_INSTALACION"));
            	stParam.setDesInstalacion(rset.getString("NOM_FUNCIONAL"));

            	stParam.setCodUnidad(rset.getString("COD_UNIDAD"));
            	stParam.setDesUnidad(rset.getString("DES_UNIDAD"));
            	dataParam.getApoyo().add(stParam);
            }
        }
	}// Fin del try
	finally
	{
	    if(rset != null)
	            rset.close();

	    if(querySystem != null)
	    	querySystem.closeStatements();
	}

    } // Fin de updateData


    /**
	 * Miramos todas las formulas aplicables a las medidas obtenidas de HYDRA
	 */
	public static ArrayList insertHydraApunte (CenRqHeaderData stHeader,ArrayList vMedidas) throws BusinessRuleException{

		ArrayList lResul=new ArrayList();
		Connection conn = null;
		Vector vFormulas = new Vector();
		Log logInst = Log.getInstance();
		String DB = "dbcenope";
		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		Timestamp tsActual=new Timestamp(System.currentTimeMillis());

		logInst.info( "[" + tsActual.toString() + "]: Entra en insertHydraApunte ");

		Pool	  dbPool		= null;
		dbPool = Pool.getInstance();
		conn = dbPool.getConnection(DB, "CenOpeRelaHelperHydra");
		stHeader.setConn(conn);
		Profile prof = new Profile();
		prof.setId(2L);
		stHeader.setProfile(prof);

		try {
			conn.setAutoCommit(false);

			// Cargamos todo de cada formula de la tabla con los operandos definidos en la tabla también
			if (actualizarFormulas(stHeader,vFormulas)){
				// Chequeamos el apunte dependiendo de las formulas cargadas y el valor entrado
				chequearFormulas(stHeader,vMedidas,vFormulas);
				conn.commit();
			}
		} catch (SQLException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase","Error operando con la Base de Datos");
		} catch (GcqsQuerySystemException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase","Error operando con el Query System");
		} catch (GcgcCorruptedRegisterException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"RegisterWasModified","Error datos corruptos");
		} catch (BusinessRuleException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		} catch (Exception e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"GenericError","Error general");
		}finally {
			dbPool.freeConnection(DB,"CenOpeRelaHelperHydra",conn);
			conn=null;
			logInst.info( "[" + tsActual.toString() + "]: Sale de insertHydraApunte ");
		}

		return lResul;
	}

	/**
	 * Cargamos comunes de Formula y de Parametro con todos sus Operandos
	 */
	private static boolean actualizarFormulas(CenRqHeaderData stHeader, Vector vFormulas) throws GcqsQuerySystemException,SQLException {

		GcqsQuerySystem querySystem = null;
		ResultSet rset              = null;
		long lAux=0;
		long lFormula=0;
		long lIdTabla=0;
		long lIdAuxiliar=0;
		String sCodOperador=null;
		String sDesOperando=null;
		CenOpeFormula f = new CenOpeFormula();
		CenopeComunFormula formula = null;
		CenbdtRefCodParam codParam = null;
		// Obtenemos el código de parámetro de las formulas HYDRA
		codParam = CenbdtRefCodParam.read(stHeader.getConn(), 1020L);

		if (codParam == null)
			return false;

		String sMethodName = "CENOPE_MET_RELA_LIST_FORMULAS_HYDRA";
		Vector vecResults 	    = new Vector();
		Vector vecArgsList  	= new Vector();
		Vector vecArgs    	    = new Vector();
		Vector vecAux     	    = new Vector();
		String  name          = null;
		vecArgs.addElement("" + codParam.getCodigo());
		vecArgsList.addElement(vecArgs);

		try {
			querySystem   = new GcqsQuerySystem(sMethodName,vecArgsList,stHeader.getUser().getId(),
					stHeader.getUser().getName(),stHeader.getProfile().getId(),stHeader.getLanguage().getLanguageCode(),
					stHeader.getCountry().getCountryCode());
			querySystem.setConnection(stHeader.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			int iTam = vecResults.size();
			for(int a=0;a<iTam;a++){
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String) vecAux.elementAt(0);
				if(name.compareTo("CENOPE_QRY_RELA_LIST_FORMULAS_HYDRA") == 0){

					lAux = 0;
					rset = (ResultSet)vecAux.elementAt(1);
					while(rset.next()){
						CenOpeParametro param = new CenOpeParametro();
						param.setId(rset.getLong("ID_PARAMETRO"));
						lAux = rset.getLong("ID_COMUN_FORMULA");
						sCodOperador = new String("") + rset.getString("COD_OPERADOR");
						sDesOperando = new String("") + rset.getString("DES_OPERANDO");
						lIdTabla = rset.getLong("ID_TABLA");
						lIdAuxiliar  = rset.getLong("ID_AUXILIAR");
						if (lFormula!=lAux){
							if (lFormula!=0 && f.calculateSQL("XMEDX")){
								vFormulas.addElement(f);
								f = new CenOpeFormula();
							}
							formula = CenopeComunFormula.read(stHeader.getConn(), lAux);
							if (formula!=null){
								f.setIdFormula(formula.getIdComunFormula());
								f.setCodOperador(sCodOperador);
								f.setDesOperando(sDesOperando);
								f.setIdTabla(lIdTabla);
								f.setIdAuxiliar(lIdAuxiliar);
								f.addParam(param);
								f.setIdParametro(param.getId());
								lFormula = lAux;
							}
						}
						else {
							f.addParam(param);
						}
					}
					if (formula!=null){
						if (f.calculateSQL("XMEDX"))
							vFormulas.addElement(f);
					}
				}
			}
		}
		finally
		{
			if(querySystem != null)
				querySystem.closeStatements();

			querySystem = null;
		}
		return true;
	}

	private static void chequearFormulas(CenRqHeaderData stHeader, ArrayList vMedidas, Vector vFormulas) throws GcgcCorruptedRegisterException,SQLException,GcqsQuerySystemException,BusinessRuleException {
		boolean booRet=false;
		int iTamM = vMedidas.size();
		int iTamF = vFormulas.size();
		int iFor=0;
		int iWhile=0;
		int iTamanio=0;
		CenOpeFormula f=null;
		long lCodMedida=-1;
		long lCodMedidaOld=-1;
		boolean booCambioMedida=false;
		CenBdiMeasureReadingsValuesData cMedida=null;
		CenopeComunFormula cAutomatic=null;
		Vector vAutomatic=null;
		String sFormulaSQL=null;
		String sFormulaSQLFinal=null;
		String where=null;
		ArrayList lstViewCols=null;
		ArrayList aDesUbicacion=null;
		long lIdUbicacion=0;

		for (int iCont=0;iCont<iTamM;iCont++){
			cMedida = (CenBdiMeasureReadingsValuesData)vMedidas.get(iCont);
			lCodMedida = cMedida.getMeasureCode();
			// Si cambia la medida en dos campos seguidos
			if (lCodMedida!=lCodMedidaOld){
				booCambioMedida = true;
				where = new String("ID_PARAMETRO = ") + lCodMedida;
				// Encontramos las formulas que afectan a cada campo de apunte
				vAutomatic = CenopeComunFormula.search(stHeader.getConn(),where,"");
				if(vAutomatic != null)
					iFor = vAutomatic.size();
				else
					iFor=0;
			}
			for (int y=0;y<iFor;y++){
				for (int a=0;a<iTamF;a++){
					f = (CenOpeFormula)vFormulas.elementAt(a);
					// Miramos si es la formula que le afecta a ese campo de apunte
					if (((CenopeComunFormula)vAutomatic.elementAt(y)).getIdComunFormula() == f.getIdFormula()){
						// Cargamos el SQL de la formula guardada en la tabla con el valor entrado
						sFormulaSQL = f.getDesSQL();
						sFormulaSQLFinal = StringHelper.replaceString(sFormulaSQL,"XMEDX"+lCodMedida,CenOpeCharactsDb.getValueToString(stHeader.getConn(),cMedida));

						try{
							// Ejecutamos la formula
							String sSQLSentence = new String("SELECT ") + sFormulaSQLFinal + " FROM DUAL ";					
							lstViewCols = DynamicQueryObject.executeTempSentence(stHeader.getConn(),sSQLSentence);
						}catch(SQLException e){
							// con estos errores el valor no cumple las reglas puestas en la tabla y no hay resultado
							if(	e.getErrorCode() == 100 || 
									e.getErrorCode() == 1722 ||
									e.getErrorCode() == 904){
								lstViewCols = new ArrayList();
							}
							else{
								throw e;
							}
						}
						// si la formula devuelve mas de 0 se inserta el apunte con los datos entrados
						if(lstViewCols.size()>0)
						{
							RegOutBD miVector = (RegOutBD)lstViewCols.get(0);
							if (new Long(miVector.getString()) > 0)
							{
								if (booCambioMedida){
									aDesUbicacion=new ArrayList();
									//buscamos la ubicacion asociada a la medida
									lIdUbicacion=0;
									lIdUbicacion  = findUbicacion (stHeader.getConn(),lCodMedida,stHeader,aDesUbicacion);
									booCambioMedida=false;
								}
								iWhile = aDesUbicacion.size();
								iTamanio = 2;
								for (;iWhile<iTamanio;iWhile++){
									aDesUbicacion.add("");
								}
								insertarApunte(stHeader.getConn(),f.getIdTabla(),cMedida.getMeasureDate().getTime(),stHeader,lIdUbicacion,(String)aDesUbicacion.get(0),(String)aDesUbicacion.get(1),cMedida.getValueString());
							}
						}
						break;
					}
				}
				lCodMedidaOld = lCodMedida;
			}
		}
	}

	private static boolean insertarApunte(Connection conn,long lId,long lTime,CenRqHeaderData header,long lIdUbicacion,String sDesUbicacion,String sCentralGrupo,String sMedicion) throws SQLException,GcqsQuerySystemException,BusinessRuleException {

		CenopeRelaEvAct evAct = null;
		CenOpeRelaApuntesData relaApuntes = null;
		String where = null;
		Vector vParamInfo = null;
		CenOpeRqHeaderData stHeader = null;
		int iTam = 0;
		ArrayList lstMeasuresRequest = null;
		CenBdiMeasureReadingsRequestData dataM = null;
		ArrayList vMasMedidas = null;
		int iTamM = 0;
		int iCont=0;
		CenBdiMeasureReadingsValuesData cMedida = null;
		long lCodMedida = 0;
		int g=0;
		CenopeRelaApunteParamInfo paramInfo = null;
		
		// Get the info about the event
		evAct = CenopeRelaEvAct.read(conn, lId);
		// If not found return
		if (evAct==null){
			return false;
		}
		
		// Create an entity to store all the stuff
		relaApuntes = new CenOpeRelaApuntesData();
				
		//Datos necesarios para insertar un apunte en RELA_APUNTES 
		relaApuntes.setCodTipoApunte(evAct.getCodTipoApunte());
		relaApuntes.setIdRelaEvAct(evAct.getIdRelaEvAct());
		relaApuntes.setCodInstalacion(evAct.getCodNodoAsociado());
		
		// ponemos la ubicacion asociada a la medida
		if (lIdUbicacion!=0){
			relaApuntes.setCodEquipoAfectado(""+lIdUbicacion);
		}
		else
			relaApuntes.setCodEquipoAfectado(evAct.getCodNodoAsociado());
		
		findDatosComunes(conn,relaApuntes,header,sDesUbicacion,sCentralGrupo,sMedicion);

		relaApuntes.setIdRelaEstados(9L);
		relaApuntes.setFecHorIniExtended(new Date(lTime));
		relaApuntes.setFecHorFinExtended(new Date(lTime));
		relaApuntes.setFecHorApunteExtended(new Date(lTime));
		relaApuntes.setCodUsuario(new String("") + header.getUser().getId());
		if (relaApuntes.getDesApunte().length() >= 3900){
			relaApuntes.setDesDescripcion(relaApuntes.getDesApunte().substring(0,3900));
		}
		else{
			relaApuntes.setDesDescripcion(relaApuntes.getDesApunte());
		}
		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		CenOpeRqHeaderData data = new CenOpeRqHeaderData(conn,header.getUser(),header.getProfile(),header.getLanguage(),header.getCountry());
		long lIdRelaApunte = helper.insertRelaApuntes(data, relaApuntes);
		// Insertar en tabla Rela_Apunte_Param_Info los valores de las medidas. Primero se recuperan los códigos
		// de las medidas a insertar y su información.
		if (lIdRelaApunte > 0){
			where = new String("ID_RELA_EV_ACT = ") + evAct.getIdRelaEvAct();
			vParamInfo = CenopeRelaParamInfo.search(conn, where, "");
			if(vParamInfo != null && vParamInfo.size() > 0){

				stHeader = new CenOpeRqHeaderData(conn,header.getUser(),header.getProfile(),header.getLanguage(),header.getCountry());

				// Find the measurement
				iTam = vParamInfo.size();
				lstMeasuresRequest = new ArrayList();
				// Create all the measures requests
				for(g = 0; g < iTam; g++){
					dataM = new CenBdiMeasureReadingsRequestData();
					dataM.initAll();
					dataM.setMeasureCode(new Long(((CenopeRelaParamInfo)vParamInfo.elementAt(g)).getCodParamInfo()));
					dataM.setIniDate(new Timestamp(lTime));
					dataM.setNumPeriod(new Long(1));
					lstMeasuresRequest.add(dataM);
				}
				vMasMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,lstMeasuresRequest);
				iTamM = vMasMedidas.size();
				for (iCont=0;iCont<iTamM;iCont++){
					cMedida = (CenBdiMeasureReadingsValuesData)vMasMedidas.get(iCont);
					lCodMedida = cMedida.getMeasureCode();
					for (g=0;g<iTam;g++){
						if (new Long(((CenopeRelaParamInfo)vParamInfo.elementAt(g)).getCodParamInfo()).longValue() == lCodMedida){
							paramInfo = new CenopeRelaApunteParamInfo();
							paramInfo.setIdRelaApuntes(lIdRelaApunte);
							paramInfo.setIdRelaParamInfo(((CenopeRelaParamInfo)vParamInfo.elementAt(g)).getIdRelaParamInfo());
							// Insertamos los datos con la medida encontrada
							paramInfo.setCodUsuarioAct(new String("") + header.getUser().getId());
							paramInfo.setFecHorActExtended(CenOpeComunHelper.getSystemDate(stHeader));
							paramInfo.setOptimistLock(new Long(1));
							paramInfo.setDesValor(cMedida.getValueString());
							paramInfo.insert(conn);
							break;
						}
					}
				}
			}
			return true;
		}
		return false;
	}

}

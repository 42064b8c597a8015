package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Clase para la obtencion de valores de una UP
 */
public class CenOpeProcaCalculationUPHelper 
{
	/**Constantes utilizadas*/
	private final static String             _ID_SEC_DISPOSITION          					  = "ID_SEC_DISPOSITION";
	private final static String            _IGUAL                       					  = " = ";
	private final static String			  _TABLE_NAME_DISPOSITION_ELEM 					  = "CENOPE_DISPOSITION_ELEM";
	private final static String 		  _SELECT											  = "Select";
    private final static int               _ERROR_BUSSINES_CODE                             = -100;
    private final static int 			  _INITIAL_SIZE									  = 100;
    
    /**
	 * Crea la lista de los valores de una UP
	 * @param   request     La request
	 * @param   conn        Conexion contra BBDD
	 * @param   errorBundle Resource bundle con los errores
	 * @param 	codUP		Código de la UP
	 * @param 	idSecDisposition	CODIGO INTERNO DE LA DISPONIBILIDAD
	 * @param 	fechaIni	Fecha incial
	 * @param 	fechaFin	Fecha Final
	 * 
	 * @return ArrayList    La lista de tramos de la UP, o un valor <code>null</code>
	 *                      en el caso de que no se obtengan asetos de la UP.
	 * 	  
	 * @throws  CenBusinessRuleException En el caso de error en la pagina
	 */
    public static ArrayList getUPValues(Request 					request,
    		 							Connection 					conn,
                                        ResourceBundle 				errorBundle,
                                        String						codUP,
                                   	  	Long						idSecDisposition,
                                   	  	Date						fechaIni,
                                   	  	Date						fechaFin,
                                   	  	String						codTipoModulo,
                                   	  	Double 						gvr1,					
                                   	  	Double						gvr2)
		throws CenBusinessRuleException, SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
    {
		ArrayList arGrupos = null;           /*Array de grupos que forman la dispobilidad*/
		ArrayList arAsetosUP = new ArrayList(); /*Array de asetos que forman la UP*/
		ArrayList arTramosAsetoUP = null;/*Array de tramos que forman el tramo de la UP*/
		Hashtable htGruposTramos = new Hashtable(); //key=Long(idSecGrupo) --> data=ArrayList de tramos del grupo
		Hashtable htAsetosTramos = new Hashtable(); //key=String(nomAseto) --> data=ArrayList CenOpeProcaTramosData
		Timestamp tsFecIni = null;
		Timestamp tsFecFin = null;
		
		//Obtenemos los grupos que forman la disponibilidad
		arGrupos = getGruposInDisposition(conn, errorBundle, idSecDisposition);
		
		//Obtenemos los asetos de la UP
		Object[][] valuesQSUPAseto = null;
		
		//Pasamos las fechas de Date a Timestamp
		tsFecIni = new Timestamp(fechaIni.getTime());
		// Both dates must be non-null. The same two Timestamps bound the group query, seed each
		// aseto's first tramo and clip the rows in getFinalTramos.
		tsFecFin = new Timestamp(fechaFin.getTime());
		// If this returns null, all tramo work is skipped and the method returns null rather than
		// an empty list.
		valuesQSUPAseto = CenOpeProcaHelper.obtainValuesAssetoQS(request,conn, codUP,tsFecIni,tsFecFin);
		
		//Pasamos valuesQSUPAseto a List<AssettoUP>
		if(valuesQSUPAseto != null)
		{
			for(int k=0;k<valuesQSUPAseto.length;k++)
			{
				// AssettoUP is an inner class, so each row needs an enclosing CenOpeProcaData
				// instance. A new one is created per row.
				CenOpeProcaData pCenOpeProcaData = new CenOpeProcaData();
				CenOpeProcaData.AssettoUP asUP = pCenOpeProcaData.new AssettoUP();
				asUP.setBdiDataValues(valuesQSUPAseto[k]);
				arAsetosUP.add(asUP);
			}			
			
			//Obtener Tramos de los grupos.
			for (int i=0; i<arGrupos.size(); i++)
			{
				// Group tramos are fetched once per group and kept by group id. The aseto loop
				// below reuses them instead of querying once for each aseto and group pair.
				ArrayList arTramosGrupos = null;
				Long idSecCentral = (Long)arGrupos.get(i);
				arTramosGrupos = CenOpeProcaTramosGruposHelper.getTramosGrupos(request,conn, errorBundle, idSecCentral, tsFecIni, tsFecFin);
				htGruposTramos.put(idSecCentral, arTramosGrupos);
			}
			
			for (int iAseto=0; iAseto<arAsetosUP.size(); iAseto++)
			{
				
				CenOpeProcaData.AssettoUP asetoUPData = (CenOpeProcaData.AssettoUP)arAsetosUP.get(iAseto);
				ArrayList arTramosAseto = null;
				if (htAsetosTramos.contains(asetoUPData.getNomAssetto())) //Comprobamos que ya esta el aseto en el HashTable, en caso contrario lo creamos y lo añadimos al HahsTable
				{
					arTramosAseto = (ArrayList)htAsetosTramos.get(asetoUPData.getNomAssetto());
				}
				else //No esta el aseto en el HashTable --> lo creamos y lo añadimos
				{
					// A new aseto starts with a single tramo that spans the whole requested period
					// and is tagged with the disposition. The builders below split and fill it
					// group by group.
					arTramosAseto = new ArrayList();
					CenOpeProcaTramosData tramoData = new CenOpeProcaTramosData();
					tramoData.setFecIniTramo(tsFecIni);
					tramoData.setFecFinTramo(tsFecFin);
					tramoData.setIdSecDisposition(idSecDisposition);
					arTramosAseto.add(tramoData);
					//Introducimos datos en el HashTable
					htAsetosTramos.put(asetoUPData.getNomAssetto(), arTramosAseto);
				}
				// Groups are applied in list order, and each builder refines arTramosAseto in
				// place, so the final-values step must wait until the last group has been merged.
				for (int iGrupo=0; iGrupo<arGrupos.size(); iGrupo++)
				{
					Long lidSecEle = (Long)arGrupos.get(iGrupo);
					ArrayList arTramosGrupo = (ArrayList)htGruposTramos.get(lidSecEle);
	
					//Llamamos a las funcinoes para la actualización de los datos con los tramos
					if (codTipoModulo!=null)
					{
						//Se llama a la función que construye los tramos del aseto según el tipo de módulo.
						CenOpeProcaHelper.buildTramosAssetoModulo(codTipoModulo,arTramosAseto, arTramosGrupo, tsFecIni, tsFecFin, asetoUPData.getNumGrupos());
						// This runs once per aseto, after the last group.
						if (iGrupo==arGrupos.size()-1)
						{
							CenOpeProcaModulesHelper.setFinalValuesModule(arTramosAseto, asetoUPData.getNumGrupos(),codTipoModulo, gvr1, gvr2, conn, errorBundle);					
						}
					} else {
						// Without a module type, two or more groups follow the
						// accumulate-then-finalize path. Exactly one group uses the single-group
						// builder and gets no final step. With no groups, the initial whole-period
						// tramo is kept unchanged.
						if (arGrupos.size()>1)
						{
							CenOpeProcaHelper.buildTramosAsseto(arTramosAseto, arTramosGrupo, tsFecIni, tsFecFin, asetoUPData.getNumGrupos());
							if (iGrupo==arGrupos.size()-1)
								CenOpeProcaHelper.setFinalValues(arTramosAseto, asetoUPData.getNumGrupos());		
						}
						if (arGrupos.size()==1)
						{
							CenOpeProcaHelper.buildTramosAssettoOneGroup(arTramosAseto, arTramosGrupo);
						}
					}
				}
				// The GVR minimum-power update works over the tramos of all asetos, so it runs
				// only after the last aseto has been built, and only for the R2TG and R1TG module
				// types.
				if(iAseto ==arAsetosUP.size()-1 &&
						codTipoModulo!=null 
								&& (codTipoModulo.equals(CenOpeShared.getTipoModuloR2TG())||codTipoModulo.equals(CenOpeShared.getTipoModuloR1TG())))
				{
					CenOpeProcaModulesHelper.actualizaGVRPotMinima(arAsetosUP,htAsetosTramos,gvr1, gvr2,codTipoModulo);
				}
				
			}
			// Flattens every aseto's tramos into one list, clipped to each aseto's validity
			// window.
			arTramosAsetoUP = getFinalTramos(codUP, arAsetosUP, htAsetosTramos);		
		}
		
		return arTramosAsetoUP;
	}
    
    /**
	 * Obtiene el Arraylist del resultado
	 * @param   codUP          			Código de la UP
	 * @param   arAsetos       			ArrayList de asetos de la UP
	 * @param   htAsetosTramos 			Tramos de cada aseto por nombre de aseto
	 * 
	 * @return ArrayList   Devuelve un ArrayList de todos los tramos de la UP
	 */
    private static ArrayList getFinalTramos(String codUP, ArrayList arAsetos, Hashtable htAsetosTramos)
    {
    	CenOpeProcaPlanAssetoUpData asetoUPdata = null;
    	ArrayList arTramos = new ArrayList();
    	boolean bInsertAssetto = true;
    	
    	for (int iAseto=0; iAseto<arAsetos.size(); iAseto++)
    	{
    		CenOpeProcaData.AssettoUP asetoUPData = (CenOpeProcaData.AssettoUP)arAsetos.get(iAseto);
    		ArrayList arTramosAseto = (ArrayList)htAsetosTramos.get(asetoUPData.getNomAssetto());
    		// Every aseto name was given a list in getUPValues, so this lookup is expected to find
    		// one.
    		for (int iTramo=0; iTramo<arTramosAseto.size(); iTramo++)
    		{
    			CenOpeProcaTramosData tramoData = (CenOpeProcaTramosData)arTramosAseto.get(iTramo);
    			bInsertAssetto=true;
    			// A tramo is dropped if the aseto becomes valid after the tramo ends, or stops
    			// being valid before it starts. getFecHorDiv must be non-null. A null getFecHorDfv
    			// means the aseto has no end. Example: validity 10:00–14:00 and tramo 08:00–12:00
    			// give a row 10:00–12:00.
    			if (asetoUPData.getFecHorDiv().getTime()>tramoData.getFecFinTramo().getTime())
    				bInsertAssetto=false;
    			if (bInsertAssetto && asetoUPData.getFecHorDfv()!= null && asetoUPData.getFecHorDfv().getTime()<tramoData.getFecIniTramo().getTime())
    				bInsertAssetto=false;
    			if (bInsertAssetto)
    			{
    				asetoUPdata = new CenOpeProcaPlanAssetoUpData();
    				if (asetoUPData.getFecHorDiv().getTime()>tramoData.getFecIniTramo().getTime())
    					asetoUPdata.setFecIniTramo(asetoUPData.getFecHorDiv());
    				else
    					asetoUPdata.setFecIniTramo(tramoData.getFecIniTramo());
    				asetoUPdata.setFecFinTramo(tramoData.getFecFinTramo());
    				if (asetoUPData.getFecHorDfv()!= null && asetoUPData.getFecHorDfv().getTime()<tramoData.getFecFinTramo().getTime())
    				{	
    					asetoUPdata.setFecFinTramo(asetoUPData.getFecHorDfv());
    				}
    				asetoUPdata.setNomAssetto(asetoUPData.getNomAssetto());
    				// Availability is carried as text in the output row.
    				asetoUPdata.setDisponibilidad(new Integer(tramoData.getDisponibilidadAssetto()).toString());
    				asetoUPdata.setPotMaxima(tramoData.getPotMaxima());
    				asetoUPdata.setPotMinima(tramoData.getPotMinima());
    				asetoUPdata.setPotImpuesta(tramoData.getPotImpuesta());
    				asetoUPdata.setSemiBanda(tramoData.getSemiBanda());
    				asetoUPdata.setGradSal(tramoData.getGradSal());
    				asetoUPdata.setGradDis(tramoData.getGradDis());
    				asetoUPdata.setTiempoAvv(tramoData.getTiempoAvv());
    				asetoUPdata.setTiempoArr(tramoData.getTiempoArr());
    				asetoUPdata.setTcaUp(tramoData.getTcaUp());
    				asetoUPdata.setTcaDw(tramoData.getTcaDw());
    				asetoUPdata.setCodMotivacion(tramoData.getCodMotivacion());
    				// Every row is tagged with the requested UP code.
    				asetoUPdata.setValorCaractUp(codUP);
    				arTramos.add(asetoUPdata);
    			}
    		}	
    	}	
    	
    	return arTramos;
    }
    
    
    /**
     * Obtiene los grupos que forman una disponiblidad
     * @param conn              Connection  Conexion contra BD
     * @param errorBundle       ResourceBundle    Bundle de errores
     * @param idSecDisposition  long   Id de la disponiblilidad
     * 
     * @return  ArrayList  Un arrayList de Long con los idSecuencialElementos
     * @throws CenBusinessRuleException Cuando se produce algun error en la ejecucion
     */
    public static ArrayList getGruposInDisposition(Connection conn,
                                                   ResourceBundle errorBundle,
                                                   Long idSecDisposition)
    throws CenBusinessRuleException
    {
       ArrayList arGrupos = new ArrayList();
       StringBuffer str_sql = new StringBuffer(_INITIAL_SIZE);
       List vSearch = null;
       
       // Builds the filter text, for example "ID_SEC_DISPOSITION = 42" for id 42.
       str_sql.append(_ID_SEC_DISPOSITION);
       str_sql.append(_IGUAL);
       str_sql.append(idSecDisposition);
       
       try
       {
           vSearch = CenopeDispositionElem.search(conn,str_sql.toString(), "");
           // When no rows are found, an empty list is returned, never null.
           if (vSearch.size()>0)
           {
              arGrupos = new ArrayList();
		   
			   for (int i=0; i< vSearch.size();i++)
			   {
	              CenopeDispositionElem pCenopeDispositionElem = null;
			          
			      pCenopeDispositionElem = (CenopeDispositionElem)vSearch.get(i);
			      // Each element id is returned as a Long. getUPValues uses it as the group key.
			      arGrupos.add(new Long(pCenopeDispositionElem.getIdSecuencialElementos()));
			   }
           }
       }catch(SQLException e) 
       {
            // A database failure is turned into a business exception with code -100. Its message
            // names the action and the table.
            String strAction = _SELECT;
        	String KEY       = "CantMakeTheActionInTable";
        	String MESSAGE   = String_helper.format( ((CenResourceBundle) errorBundle).getString(KEY), 
                        		((CenResourceBundle)errorBundle).getString(strAction),
                                _TABLE_NAME_DISPOSITION_ELEM);
             throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSSINES_CODE, 
                                                                     KEY,
                                                                     MESSAGE); 
       }	
       return arGrupos;
    }
   
}

package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpMedidores;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenBdiShpLoadHelper
{
	//-------------------------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Recalculates per-tank and per-load averages, corrections and volumes for a given load and flag,
	 * and writes the results back to the persistence records.
	 */
	public static void calculateAfterBefore(CenRqHeaderData header, ResourceBundle bundle, long lLoadId, String szFlag, Date  dtDate) throws BusinessRuleException {
	    CenshpCarga 	 cargaData = null;
	    CenshpCargaTanque  cargaTanqueData = null;
	    CenshpCargaTanque  cargaTanqueTempData = null;	    
	    CenshpCargaMedidor cargaMedData = null;
	    CenshpProcesoCarga procesoCargaData = null;
	    CenshpMedidores	   medData = null;
	    CenshpTanque	   tanqueData = null;
	    
	    ArrayList aListResult = new ArrayList();
	    
	    Vector   vListCargaTanques=null;
	    Vector   vListCargaMedidores=null;
	    Vector   vListMedidores=null;
	    RegOutBD reg=null;
	    int iNTanks=0, iNMed=0, iNMeasuresTemp=0, iNumResult=0;	    
	    String szMediaNivel="", szQuery="";
	    double dAvgVapTank=0.0, dAvgLiqTank=0.0, dAvgLevelTank=0.0, dBouyancyCorrec=0.0,  dRibbonCorrec=0.0;
	    double dTrimCorrec=0.0, dListCorrec=0.0, dTempValue=0.0, dCorrecLevel=0.0, dVolume=0.0;
	    double dSelfSupCorrec=0.0, dFinalVolume=0.0, dAvgPress=0.0, dAvgVap=0.0, dAvgLiq=0.0, dAvgTempTank=0.0;
	    long   lIdRibbon=0;
	    double dLNGDensity = 0.0;
	    double dDifVolTank = 0.0;    
	    
	    //Logger
		Log log=null;
		Vector vListFound = null;		
		log = Log.getInstance();
		// The flag is escaped once, before any query is built, so every later concatenation reuses
		// the escaped value. Comparisons with "D" are unaffected because that literal holds no
		// quote.
		szFlag = escapeSqlLiteral(szFlag);
	    
	    try{
	        //1. Get carga
	        cargaData = CenshpCarga.read(header.getConn(), lLoadId);	        
	        //2. Get carga_tanque record			
	        vListCargaTanques = CenshpCargaTanque.search(header.getConn(), "ID_CARGA = '"+lLoadId+"' AND F_AD = '"+szFlag+"'",null);
	        iNTanks = vListCargaTanques.size();
			// With no tank rows for this load and flag, nothing is recalculated or written.
			if(iNTanks!=0)
			{
			    // Get proceso carga for the load and flag
	            szQuery = "ID_CARGA = "+lLoadId+""
	                     +" AND F_AD = '"+szFlag+"'";
	            vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
	            if(!vListFound.isEmpty()){
	               procesoCargaData = (CenshpProcesoCarga) vListFound.elementAt(0);
	            }	        
				//3. Get correspondent Tanque and measures for each tank
				for(int i=0;i<iNTanks;i++)
				{
				    
				    //Init variable correction
				    dAvgLevelTank=0.0;
				    dAvgVapTank=0.0;
				    dAvgLiqTank=0.0;
				    dAvgLevelTank=0.0;
				    dRibbonCorrec=0.0;
				    dTrimCorrec=0.0;
				    dListCorrec=0.0;
					dTempValue=0.0;
					dAvgTempTank=0.0;
					lIdRibbon=0;
				    
				    
				    cargaTanqueData = (CenshpCargaTanque) vListCargaTanques.elementAt(i);
				    tanqueData = CenshpTanque.read(header.getConn(), cargaTanqueData.getIdTanque());
			        // Get correspondent Measure for Level	
				    vListMedidores = CenshpMedidores.search(header.getConn(), "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0"
				    		+" AND ID_INV_MED IN (SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"')",null);
				    iNMed = vListMedidores.size();
				    if(iNMed!=0)
					{
				       // Only the first matching level measure supplies the trim, list and
				       // contraction tables, while the level average covers all of the tank's TIPO
				       // 0 measures.
				       medData = (CenshpMedidores) vListMedidores.elementAt(0);
					   /////////////////////////////////// CALCULATE LEVEL MEDIA /////////////////////////////////	
					   // Get average level of the tank's level measures
					   szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
					   		    +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
					   			+"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0)";
					   aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					   iNumResult = aListResult.size();
					    
					   if (iNumResult!=0)
					   {
							// AVG returns a single row, so the loop keeps the last value read. A
							// null or empty value leaves the average at 0.0.
							for (int x=0; x<iNumResult; x++)
							{
								reg = (RegOutBD)aListResult.get(x);
								//Get value 							
								szMediaNivel = reg.getString();						
							}				
							if(szMediaNivel!=null && !szMediaNivel.equals(""))
								dAvgLevelTank = (new Double(szMediaNivel)).doubleValue();
							
							cargaTanqueData.setMediaNivel(dAvgLevelTank);
						    //Calculate AsientoC
			                if(!medData.isNullTAsiento())
			                {
			                    dTrimCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTAsiento(), dAvgLevelTank, procesoCargaData.getAsiento(),6);
			                    cargaTanqueData.setAsientoC(dTrimCorrec);
			                }
			                else
			                    cargaTanqueData.setNullAsientoC();
			                //Calculate EscoraC		
			                if(!medData.isNullTEscora())
							{
			                    dListCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTEscora(), dAvgLevelTank, procesoCargaData.getEscora(), 7);
			                    cargaTanqueData.setEscoraC(dListCorrec);
			                }
			                else
			                    cargaTanqueData.setNullEscoraC();
			                //Get Id Tabla Contraccion
			                if(!medData.isNullTContraccion())			                    
			                    lIdRibbon = medData.getTContraccion();
			                    
			               // Corrected level used as the liquid/vapour boundary for this tank. It
			               // is the average level plus the trim and list corrections, which stay
			               // 0.0 when the measure has no table for them.
			               dTempValue = dAvgLevelTank + dTrimCorrec + dListCorrec; 
					   }						
					}
					/////////////// Update Medidores (VL)for new Level ////////////////////					
					// Get the tank's TIPO 1 measures
				    vListMedidores = CenshpMedidores.search(header.getConn(), "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1",null);
				    iNMed = vListMedidores.size();
					if(iNMed!=0)
					{
						for(int w=0; w<iNMed;w++)
						{
						
							//Get Measure
						    medData = (CenshpMedidores) vListMedidores.elementAt(w);
						    //Get carga_medidor
					    	vListCargaMedidores = CenshpCargaMedidor.search(header.getConn(), "ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"'"
					    								+" AND ID_MEDIDOR = "+medData.getIdInvMed()+"",null);
							iNMeasuresTemp =  vListCargaMedidores.size();
							if(iNMeasuresTemp!=0)
							{
								for(int z=0;z<iNMeasuresTemp;z++)
								{
									// A reading whose sensor height lies below the corrected level
									// times 1000 is flagged liquid ("L"), otherwise vapour ("V").
									// For example, a level of 12.5 gives 12500: a sensor at 12000
									// is "L" and one at 13000 is "V".
									cargaMedData =  (CenshpCargaMedidor) vListCargaMedidores.elementAt(z);
									//Compare cota with Level
									if(medData.getCota()<dTempValue*1000.0)
										cargaMedData.setFVl("L");
									else
										cargaMedData.setFVl("V");
									//Update register
								    cargaMedData.setFecHorActExtended(dtDate);
					    			cargaMedData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
						    		cargaMedData.update(header.getConn());									
								}
							}
						}
					}
					
					///////////////////////////// CALCULATE MEDIA TANK TEMPERATURE VAPOR //////////////////////////////
					szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
								 +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
					   	         +"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 "
					   	         +"AND COTA > "+dTempValue*1000.0+")";
			
					aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					iNumResult = aListResult.size();
					   
					if (iNumResult!=0)
					{
						for (int s=0; s<iNumResult; s++)
						{
							reg = (RegOutBD)aListResult.get(s);
							//Get value 							
							szMediaNivel = reg.getString();						
						}				
						if(szMediaNivel!=null && !szMediaNivel.equals(""))
							dAvgVapTank = (new Double(szMediaNivel)).doubleValue();
					}
					
					///////////////////////////// CALCULATE MEDIA TANK TEMPERATURE LIQUID //////////////////////////////
					szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
								 +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
					   	         +"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 "
					   	         +"AND COTA < "+dTempValue*1000.0+")";
					
					// The vapour query uses COTA > and the liquid one COTA <, so a sensor exactly
					// at the boundary is left out of both averages, though it was flagged "V"
					// above.
					aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
					iNumResult = aListResult.size();
					   
					if (iNumResult!=0)
					{
						for (int w=0; w<iNumResult; w++)
						{
							reg = (RegOutBD)aListResult.get(w);
							//Get value 							
							szMediaNivel = reg.getString();						
						}			
						if(szMediaNivel!=null && !szMediaNivel.equals(""))
							dAvgLiqTank = (new Double(szMediaNivel)).doubleValue();
					}					
					//Calculate CorrecContraccion
					if(lIdRibbon!=0)
					{
						// The contraction correction needs the vapour average computed just above,
						// so it must stay after that query.
						dRibbonCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), lIdRibbon, dTempValue, dAvgVapTank, 4);
						cargaTanqueData.setContraccionC(dRibbonCorrec);	    							
					}
					else
						cargaTanqueData.setNullContraccionC();							
							
					// Both averages are stored even when no sensor fell on that side of the level,
					// in which case 0.0 is written.
					cargaTanqueData.setMediaTempVapor(dAvgVapTank);
					cargaTanqueData.setMediaTempLiquido(dAvgLiqTank);
					//Update register
				    cargaTanqueData.setFecHorActExtended(dtDate);
				    //Programa
				    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
    				cargaTanqueData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
	    			cargaTanqueData.update(header.getConn());			    			
				}
				
				/////////////////////////////// CALCULATE MEDIA ACTUAL PRESSURE ///////////////////////
				szQuery = "SELECT AVG(PRES_VAPOR) FROM CENSHP_CARGA_TANQUE WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"'";
				aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumResult = aListResult.size();
				   
				if (iNumResult!=0)
				{
					for (int t=0; t<iNumResult; t++)
					{
						reg = (RegOutBD)aListResult.get(t);
						//Get value 							
						szMediaNivel = reg.getString();						
					}				
					if(szMediaNivel!=null && !szMediaNivel.equals(""))
						dAvgPress = (new Double(szMediaNivel)).doubleValue();
				}
				// Pressure average over all tank rows of this load and flag, 0.0 when it comes
				// back null or empty.
				procesoCargaData.setMediaPresion(dAvgPress);
					
				////////////////////////////// CALCULATE VAPOR TEMPERATURE ////////////////////////
				szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
			   			    +"AND F_VL = 'V'";
							    
			
				aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumResult = aListResult.size();
				   
				if (iNumResult!=0)
				{
					for (int y=0; y<iNumResult; y++)
					{
						reg = (RegOutBD)aListResult.get(y);
						//Get value 							
						szMediaNivel = reg.getString();						
					}				
					if(szMediaNivel!=null && !szMediaNivel.equals(""))
						dAvgVap = (new Double(szMediaNivel)).doubleValue();
				}
				procesoCargaData.setMediaTempVapor(dAvgVap);
					
				////////////////////////////// CALCULATE LIQUID TEMPERATURE ////////////////////////
				szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
							    +"AND F_VL = 'L'";
			
				aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumResult = aListResult.size();
				   
				if (iNumResult!=0)
				{
					for (int v=0; v<iNumResult; v++)
					{
						reg = (RegOutBD)aListResult.get(v);
						//Get value 							
						szMediaNivel = reg.getString();						
					}				
					if(szMediaNivel!=null && !szMediaNivel.equals(""))
						dAvgLiq = (new Double(szMediaNivel)).doubleValue();
				}
				procesoCargaData.setMediaTempLiquido(dAvgLiq);
				//Update Proceso_Carga
				procesoCargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
    			procesoCargaData.setFecHorActExtended(dtDate);
    			procesoCargaData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
				procesoCargaData.update(header.getConn());	
				
				// Update register tank (Correction values and volumes)
			    vListCargaTanques = CenshpCargaTanque.search(header.getConn(), "ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"'",null);
			    iNTanks = vListCargaTanques.size();
		    
			    for(int i=0;i<iNTanks;i++)
				{
				   //Init variable correction
				   	dBouyancyCorrec=0.0; 
				    dRibbonCorrec=0.0;
				    dTrimCorrec=0.0; 
				    dListCorrec=0.0; 
				    dCorrecLevel=0.0;
				    dVolume=0.0; 
				    dSelfSupCorrec=0.0; 
				    dFinalVolume=0.0;
				    dAvgTempTank=0.0;
				    dDifVolTank=0.0;
				    // Reset per tank so a previous tank's 'A' record is never used for the
				    // difference below.
				    cargaTanqueTempData=null;
				   
				   	cargaTanqueData = (CenshpCargaTanque) vListCargaTanques.elementAt(i);
				   	tanqueData = CenshpTanque.read(header.getConn(), cargaTanqueData.getIdTanque());
			       	// 1. Calculated Fixed Values
		       		// Get correspondent Measure for Density		
				   	vListMedidores = CenshpMedidores.search(header.getConn(), "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0"
				    				+" AND ID_INV_MED IN (SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"')",null);
				   	
				   	iNMed = vListMedidores.size();
				   	// With no level measure for this load, DensidadC is neither set nor nulled, so
				   	// the value already on the record is kept and used in the sum below.
				   	if(iNMed!=0)
					{	
				   		medData = (CenshpMedidores) vListMedidores.elementAt(0);
				   		//Calculate BouyancyCorrec			
				     	if(!medData.isNullTDensidad())
			         	{
				     		// With flag D take the LNG density
				     		if(szFlag.equals("D"))
				     		{
				     		 	dLNGDensity = calculateDensityHhv(header, bundle, lLoadId, "L", 0);
				     		 	dBouyancyCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTDensidad(), dLNGDensity, 0.0, 5);			         
				     		}
				        	else
				        	{
				        		dBouyancyCorrec = correctionValueMed(header, bundle, cargaData.getIdCarga(), medData.getTDensidad(), procesoCargaData.getDensidad(), 0.0, 5);
				        	}
				     		cargaTanqueData.setDensidadC(dBouyancyCorrec);				     		
				     	}
				     	else
				     		cargaTanqueData.setNullDensidadC();
					}
					
				   	// 2. Calculate Correction Level
				   	if(!cargaTanqueData.isNullContraccionC())
				   		dRibbonCorrec = Math.round(10000*cargaTanqueData.getContraccionC())/10000.0;
				   	if(!cargaTanqueData.isNullDensidadC())
				   		dBouyancyCorrec = Math.round(10000*cargaTanqueData.getDensidadC())/10000.0;
				   	if(!cargaTanqueData.isNullAsientoC())
				   		dTrimCorrec = Math.round(10000*cargaTanqueData.getAsientoC())/10000.0;
				   	if(!cargaTanqueData.isNullEscoraC())
				   		dListCorrec = Math.round(10000*cargaTanqueData.getEscoraC())/10000.0;
				   	// Each term is rounded to 4 decimals before summing; corrections stored as
				   	// null count as 0.0. For example, 12.3457 + 0.0012 - 0.0030 + 0.0005 + 0.0
				   	// gives 12.3444.
				   	dCorrecLevel = Math.round(10000*cargaTanqueData.getMediaNivel())/10000.0 + dBouyancyCorrec + dRibbonCorrec + dTrimCorrec + dListCorrec;
				   	
				   	//3. Calculate Volume				   	
				   	if(tanqueData.isNullTNivelVolCm() && tanqueData.isNullTNivelVolMm())
				   		dVolume = 0.0;
				   	else
				   		dVolume = correctionValueTank(header, bundle, cargaData.getIdCarga(), cargaTanqueData.getIdTanque(), dCorrecLevel, 1);			   		
					
				   	//4. Calculate Self Supporting Correction				   	
			    	if(!(tanqueData.isNullTSelfSup()))
				    {			    			
						// Get average of the tank's TIPO 1 measures
					    szQuery = "SELECT AVG(VALOR) FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlag+"' "
						           +"AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES WHERE "
						  		   +"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1)";
				
						aListResult = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
						iNumResult = aListResult.size();
						   
						if (iNumResult!=0)
						{
							for (int r=0; r<iNumResult; r++)
							{
								reg = (RegOutBD)aListResult.get(r);
								//Get value 							
								szMediaNivel = reg.getString();						
							}				
							if(szMediaNivel!=null && !szMediaNivel.equals(""))
								dAvgTempTank = (new Double(szMediaNivel)).doubleValue();
						}
						dSelfSupCorrec = correctionValueTank(header, bundle, cargaData.getIdCarga() , cargaTanqueData.getIdTanque(), dAvgTempTank, 3 );
						// Calculate final volume
						dFinalVolume = dVolume * dSelfSupCorrec;
						
			            cargaTanqueData.setContraccionSelfsupC(dSelfSupCorrec);
				    }
					else
					{
						cargaTanqueData.setNullContraccionSelfsupC();
						dFinalVolume = dVolume;
					}			    
			    	
			    	//5. Update register
			    	cargaTanqueData.setNivelCorregido(dCorrecLevel);
			    	cargaTanqueData.setVolumen(dVolume);
			    	cargaTanqueData.setVolumenFinal(dFinalVolume);
			    	
			    	// With flag D, store the final volume difference against the tank's 'A' record
					if(szFlag.equals("D"))
					{
						szQuery = ("ID_CARGA = "+cargaTanqueData.getIdCarga()+""+
								   " AND ID_TANQUE = "+cargaTanqueData.getIdTanque()+""+
								   " AND F_AD = 'A'");							
				        vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, "");
				        if(!vListFound.isEmpty())
				        	cargaTanqueTempData = (CenshpCargaTanque) vListFound.elementAt(0);
				        
				        if (cargaTanqueTempData!=null)
				        {
				            // Both volumes are rounded to 4 decimals first, e.g. 998.12345 - 990.0
				            // gives 998.1235 - 990.0 = 8.1235. If the tank has no 'A' row,
				            // DifVolumenAd is left unchanged.
				            dDifVolTank = Math.round(10000*cargaTanqueData.getVolumenFinal())/10000.0 - Math.round(10000*cargaTanqueTempData.getVolumenFinal())/10000.0;     
				            cargaTanqueData.setDifVolumenAd(dDifVolTank);
				        }				        
					}
					//Update register
				    cargaTanqueData.setFecHorActExtended(dtDate);
				    //Programa
				    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
    				cargaTanqueData.setCodUsuarioAct( Long.toString(header.getUser().getId()));					
	    			cargaTanqueData.update(header.getConn());
				}
			}
		}
		catch(GcgcCorruptedRegisterException gcgcV){
		    //Log message	
		    log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+gcgcV.toString()+"]");
			// Corrupted records and SQL errors both surface as a BusinessRuleException with code
			// -100. Updates already issued before the failure are not undone by this method.
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100L);				
		}
		catch(SQLException sqlV){
		    //Log message	
		    log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+sqlV.toString()+"]");
			throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),sqlV.toString());
		}
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral(String szValue) {
		// A null value is returned as null, not as an empty string.
		if (szValue == null)
			return null;
		StringBuffer sb = new StringBuffer(szValue.length());
		for (int i = 0; i < szValue.length(); i++) {
			char c = szValue.charAt(i);
			// Each single quote becomes two, e.g. a'b becomes a''b, so the value cannot close the
			// quoted literal early.
			if (c == '\'')
				sb.append("''");
			else
				sb.append(c);
		}
		return sb.toString();
	}
	
}

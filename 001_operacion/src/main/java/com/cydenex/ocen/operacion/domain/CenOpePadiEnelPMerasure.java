/*
 * Builds a one-day report of hydraulic elements and their measurements for the subtree under a
 * given root element. getListPMeasure runs the query built by getSelectListPMeasure. For each
 * returned element it checks the five measure codes against the measures table for the report
 * date, collecting the distinct valid codes of each kind and a map from element to code. It passes
 * those code lists to getListMeasures, which fetches all readings in one batched call, then pulls
 * each element's same-day and previous-day values out of that shared result with getValueMeasure.
 * Where no reading is found, the valid flag comes from the measurement attribute table instead, so
 * every element row gets all seven measure nodes filled.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.DateHelper;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Holds no instance or mutable static state: every member is static, and the only fields are
 * constant positions, so calls share nothing between requests.
 */
public class CenOpePadiEnelPMerasure {

	// Posiciones en la lista devuelta por getValueMeasure
	public static final int _indexValueMeasure = 0;
	/**
	 * Position of the valid flag: "1" when the reading's block flag equals the code
	 * getValueMeasure looks up, otherwise "0".
	 */
	public static final int _indexFlagValidMeasure = 1;
	/**
	 * Position of the measure code, stored as a Long equal to the code that was searched for.
	 */
	public static final int _indexCodeMeasure = 2;
	/**
	 * Position of the reading's optimistic-lock value, stored as a Long and passed to the result
	 * nodes as text.
	 */
	public static final int _indexOptLock = 3;

	/**
	 * 
	 * @param stHeader : CenRqHeaderData
	 * @param idSecElem : Long
	 * @param dateDay : Date
	 * @param lIdArbol : Long
	 * @return ICenOpePaDiEnelResult.PMeasure
	 * @throws SQLException
	 * @throws CenDynamicQueryTooManyRowsException
	 * @throws CenDynamicQueryTimeOutException
	 * @throws CenDynamicQueryNoDataFoundException
	 * @throws CenBusinessRuleException
	 * @throws BusinessRuleException
	 * @throws InvalidRequest
	 * @throws InvalidResult
	 */
	public static ICenOpePaDiEnelResult.PMeasure getListPMeasure(CenRqHeaderData stHeader, Long idSecElem, Date dateDay, Long lIdArbol) throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, CenBusinessRuleException, BusinessRuleException, InvalidRequest, InvalidResult {
		
		// The result stays null unless idSecElem is non-null and the query returns at least one
		// row; it is created only once rows are known to exist.
		String sSelect = null;
		String sData = null;

		String desElemento = null;
		String desUniNeg = null;
		String valorCuencaHidr = null;
		// Placeholder written into result fields that have no value, so the setters always get a
		// non-null String.
		String sNull = "";
		
		// cargar registros 
		ArrayList listReg = new ArrayList();

		Long idElemento = null;
		Long idUniNeg = null;
		Long codMeasure = null;
		String valorData = null;
		List measureValueAndValidAndCode = null;
		
		// Stores each row's element id by row index, so the second pass can take the id by
		// position instead of reading that column again.
		List listIdElemento = new ArrayList();
		// These five lists hold the distinct valid measure codes of each kind across all elements,
		// and they are the only input to getListMeasures.
		List listCotaHora24 	= new ArrayList();
		List listInvaHora24 	= new ArrayList();
		List listCotaMedDeriva 	= new ArrayList();
		List listCotaMedDescar 	= new ArrayList();
		List listCotaMedPompata = new ArrayList();
		List resultMeasures = new ArrayList();
		
		// These maps go from element id to that element's code of each kind, with 0 stored when
		// the column is null or the measure is not valid on the report date; a repeated element id
		// overwrites the earlier entry.
		Hashtable htIdElementsWithCodCotaHora24 		= new Hashtable();
		Hashtable htIdElementsWithCodInvaHora24 		= new Hashtable();
		Hashtable htIdElementsWithCodCotaMedDeriva 	 	= new Hashtable();
		Hashtable htIdElementsWithCodCotaMedDescar 	 	= new Hashtable();
		Hashtable htIdElementsWithCodCotaMedPompata 	= new Hashtable();
		
		ICenOpePaDiEnelResult.PMeasure.List nodeList = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedCotHor24 cMedCotHor24 = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedCotHor24Ant cMedCotHor24Ant = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedVolInvHor24 cMedVolInvHor24 = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedVolInvHor24Ant cMedVolInvHor24Ant = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedQMedDeriv cMedQMedDeriv = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedQMedScar cMedQMedScar = null;
		ICenOpePaDiEnelResult.PMeasure.List.MedQMedPomp cMedQMedPomp = null;
		
		ICenOpePaDiEnelResult.PMeasure rs = null;
	    
		CenOpePadiEnelHelper cenOpePadiEnelHelper = new CenOpePadiEnelHelper();
		String strWhere = null;
		List eltos = new Vector();
		CenbdmMedicionesAttrMed attrMedPers = null;
		String strValid = null;
		Calendar cal = Calendar.getInstance();
		
		CenbdmMedidas pMedida = null;
		List lstMedidas  = null;
		boolean booProcess   = false;
		// Report day as a java.sql.Date, used only to check whether a measure is valid on that
		// day.
		java.sql.Date datReport = new java.sql.Date(dateDay.getTime());
		cal.setTime(dateDay);
		
		boolean lbIsinTree = false;

        // Get the time of the parameter date whithout time
		String StrDate = cal.get(Calendar.YEAR) + "";
		// Month is zero-based in Calendar, hence the +1; single digits are zero-padded, so month
		// index 2 and day 5 give YYYY/03/05, matching the 'YYYY/MM/DD' mask used in the attribute
		// queries below.
		if ((cal.get(Calendar.MONTH) + 1) < 10){
			StrDate = StrDate + "/0" + (cal.get(Calendar.MONTH) + 1);
		}else{
			StrDate = StrDate + "/" + (cal.get(Calendar.MONTH) + 1);  
		}
		if (cal.get(Calendar.DAY_OF_MONTH) < 10){
			StrDate = StrDate + "/0" + cal.get(Calendar.DAY_OF_MONTH);
		}else{
			StrDate = StrDate + "/" + cal.get(Calendar.DAY_OF_MONTH);  
		}
		
			// With no root element nothing is queried and the method returns null.
			if (idSecElem != null) {
				sSelect =
					getSelectListPMeasure(idSecElem);

	            Log logInstance = Log.getInstance();
	            logInstance.trace("Sentencia:" + sSelect);
	            
	            // Evita exception.
	            try{
				// A no-data result is caught here, so listReg keeps the empty list it was given
				// above, numReg is 0 and the method returns null instead of throwing.
				listReg = DynamicQueryObject.executeTempSentence(stHeader.getConn(), sSelect);
	            }catch(CenDynamicQueryNoDataFoundException ex){
	            	ex.printStackTrace();
	            }
				
				int numReg = listReg.size();
				if (numReg > 0) {
					// First pass: for each row, read the first six columns of the select (element
					// id and the five measure codes) and validate each code.
					for (int i=0;i<listReg.size();i++) {

						RegOutBD reg = (RegOutBD)listReg.get(i);

						// ID_ELEMENTO must be non-null: new Long on a null string throws
						// NumberFormatException.
						idElemento = new Long(reg.getString());
						// Inserting at index i appends, because the list already holds exactly i
						// entries at this point.
						listIdElemento.add(i, idElemento);
						
						// COD_COTA_HORA_24; a null column gives code 0 with no lookup.
						sData = reg.getString();
		                if (sData == null){
		                	codMeasure = new Long(0);
		                }else{
	  			        	codMeasure = new Long(sData);
	  			        	
	  			        	/**
	  			        	 * Verifico que el inventarioId tenga esta medida y vigente.
	  			        	 * En caso contrario le pongo el codigo cero.  
	  			        	 */
	  			    		strWhere = "COD_MEDIDA = " + codMeasure.longValue();
	  			    		// Loads the measure row for this code, and validMeasure on the first
	  			    		// row found decides whether the code counts for datReport.
	  			    		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
	  			    		pMedida = (CenbdmMedidas)lstMedidas.get(0);
	  			    		booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
	  			    		if (booProcess) {
	  			    			// The contains check removes duplicates, so a code shared by
	  			    			// several elements is requested only once in getListMeasures.
	  			    			if (!listCotaHora24.contains(codMeasure)) {
			  			        	listCotaHora24.add(codMeasure);
			  			        }
	  			    		}else{
	  			    			// An invalid measure is recorded as code 0, so later lookups for
	  			    			// this element find no reading and fall back to the attribute
	  			    			// query with COD_MEDIDA = 0.
	  			    			codMeasure = new Long(0);
	  			    		}
		                }
		                // The map entry is written on every path, so the second pass can always
		                // unbox a code for this element.
		                htIdElementsWithCodCotaHora24.put(idElemento, codMeasure);
		                
		                // COD_INVA_HORA_24, handled with the same null, validation and dedup rules
		                // as the level code above.
		                sData = reg.getString();
		                if (sData == null){
		                	codMeasure = new Long(0);
		                }else{
			                codMeasure = new Long(sData);
				        	/**
				        	 * Verifico que el inventarioId tenga esta medida y vigente.
				        	 * En caso contrario le pongo el codigo cero.  
				        	 */
				    		strWhere = "COD_MEDIDA = " + codMeasure.longValue();
				    		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
				    		pMedida = (CenbdmMedidas)lstMedidas.get(0);
				    		booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
				    		if (booProcess) {
				    			if (!listInvaHora24.contains(codMeasure)) {
				    				listInvaHora24.add(codMeasure);
				    			}
				    		}else{
				    			codMeasure = new Long(0);
				    		}
		                }
		                htIdElementsWithCodInvaHora24.put(idElemento, codMeasure);
		                
		                // COD_COTA_MED_DERIVA, same rules; these codes are later requested for the
		                // report day only.
		                sData = reg.getString();
		                if (sData == null){
		                	codMeasure = new Long(0);
		                }else{
			                codMeasure = new Long(sData);
				        	/**
				        	 * Verifico que el inventarioId tenga esta medida y vigente.
				        	 * En caso contrario le pongo el codigo cero.  
				        	 */
				    		strWhere = "COD_MEDIDA = " + codMeasure.longValue();
				    		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
				    		pMedida = (CenbdmMedidas)lstMedidas.get(0);
				    		booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
				    		if (booProcess) {
				    			if (!listCotaMedDeriva.contains(codMeasure)) {
				    				listCotaMedDeriva.add(codMeasure);
				    			}
				    		}else{
				    			codMeasure = new Long(0);
				    		}
		                }
		                htIdElementsWithCodCotaMedDeriva.put(idElemento, codMeasure);
		                
		                // COD_COTA_MED_DESCAR, same rules as the other codes.
		                sData = reg.getString();
		                if (sData == null){
		                	codMeasure = new Long(0);
		                }else{
			                codMeasure = new Long(sData);
				        	/**
				        	 * Verifico que el inventarioId tenga esta medida y vigente.
				        	 * En caso contrario le pongo el codigo cero.  
				        	 */
				    		strWhere = "COD_MEDIDA = " + codMeasure.longValue();
				    		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
				    		pMedida = (CenbdmMedidas)lstMedidas.get(0);
				    		booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
				    		if (booProcess) {
				    			if (!listCotaMedDescar.contains(codMeasure)) {
				    				listCotaMedDescar.add(codMeasure);
				    			}
				    		}else{
				    			codMeasure = new Long(0);
				    		}
		                }
		                htIdElementsWithCodCotaMedDescar.put(idElemento, codMeasure);
		                
		                // COD_COTA_MED_POMPATA, last of the five codes read in the first pass.
		                sData = reg.getString();
		                if (sData == null){
		                	codMeasure = new Long(0);
		                }else{
			                codMeasure = new Long(sData);
				        	/**
				        	 * Verifico que el inventarioId tenga esta medida y vigente.
				        	 * En caso contrario le pongo el codigo cero.  
				        	 */
				    		strWhere = "COD_MEDIDA = " + codMeasure.longValue();
				    		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
				    		pMedida = (CenbdmMedidas)lstMedidas.get(0);
				    		booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
				    		if (booProcess) {
				    			if (!listCotaMedPompata.contains(codMeasure)) {
				    				listCotaMedPompata.add(codMeasure);
				    			}
				    		}else{
				    			codMeasure = new Long(0);
				    		}
		                }
		                htIdElementsWithCodCotaMedPompata.put(idElemento, codMeasure);
					}
					
					// One batched fetch for every collected code; it returns null when all five
					// lists are empty, and each lookup below then falls back.
					resultMeasures = getListMeasures(stHeader, dateDay, listCotaHora24, listInvaHora24, listCotaMedDeriva, listCotaMedDescar, listCotaMedPompata);
				
					// Created once rows exist, so the result is non-null but may hold no entries
					// when the tree filter drops every element.
					rs = new ICenOpePaDiEnelResult.PMeasure();
					for (int i=0;i<listReg.size();i++) {
						// Each flag turns false once the element has a nonzero code for that
						// measure kind; together they give bInsertRow below.
						boolean booNotMedCotHor24 = true;
						boolean booNotMedVolInvHor24 = true;
						boolean booNotMedQMedDeriv = true;
						boolean booNotMedQMedScar = true;
						boolean booNotMedQMedPomp = true;
						
						idElemento = (Long)listIdElemento.get(i);
						

						// A tree id of zero or less disables the filter; isInTree is only called
						// for a positive tree id, because of the short-circuit or.
						if (!(lIdArbol.longValue() > 0 )
								|| (lbIsinTree = CenOpePadiEnelHelper.isInTree(idElemento, lIdArbol, stHeader.getConn()))) {

							nodeList = new ICenOpePaDiEnelResult.PMeasure.List();
							// The same row object as in the first pass, so the reads below line up
							// with the select's seventh column onward (DES_ELEMENTO, ID_UNI_NEG,
							// DES_UNI_NEG, then the characteristic values).
							RegOutBD reg = (RegOutBD)listReg.get(i);

							nodeList.setIdElemento(idElemento);
	
							desElemento = reg.getString();
							nodeList.setDesElemento(desElemento);
							
							// ID_UNI_NEG comes from the upward walk to an area-type ancestor; it
							// must be present, since new Long on null throws.
							idUniNeg = new Long(reg.getString());
							nodeList.setIdSecuencialUniNeg(idUniNeg);
	
							desUniNeg = reg.getString();
							nodeList.setDesUniNeg(desUniNeg);
	
							// VALOR_CUENCA_HIDR is passed through as text, with null turned into
							// an empty string.
							valorCuencaHidr = reg.getString();
							if (valorCuencaHidr == null)
								valorCuencaHidr = "";
					        nodeList.setCtAsta(valorCuencaHidr);

					        // Numeric characteristic text is normalised to a dot decimal
					        // separator, so "12,5" becomes "12.5"; null becomes the placeholder.
					        // The same applies to the next three values.
					        sData = reg.getString();
			                if (sData == null)
			                	valorData = sNull;
			                else 
			                	valorData = sData.replace(',', '.');
			                nodeList.setCtProAsta(valorData);					
					        
			                sData = reg.getString();
			                if (sData == null)
			                	valorData = sNull;
			                else 
			                	valorData = sData.replace(',', '.');
			                nodeList.setCtCotMaxReg(valorData);					

			                sData = reg.getString();
			                if (sData == null)
			                	valorData = sNull;
			                else 
			                	valorData = sData.replace(',', '.');
			                nodeList.setCtCotMinReg(valorData);					

			                sData = reg.getString();
			                if (sData == null)
			                	valorData = sNull;
			                else 
			                	valorData = sData.replace(',', '.');
			                nodeList.setCtVolUtilReg(valorData);					
										                
			                // Asociar medidas con el elemento
		                	if (((Long)htIdElementsWithCodCotaHora24.get(idElemento)).longValue() != 0)
		                		booNotMedCotHor24 = false;
			                // Offset 0 asks for a reading dated on the report day itself; a code
			                // of 0 never matches, because 0 is never requested.
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,0,((Long)htIdElementsWithCodCotaHora24.get(idElemento)).longValue());
			                cMedCotHor24 = new ICenOpePaDiEnelResult.PMeasure.List.MedCotHor24();
			                // getValueMeasure returns either null or a four-entry list, so the
			                // size check picks the branch with a real reading.
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedCotHor24.setMedCotHor24Value(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedCotHor24.setMedCotHor24Valid((String)measureValueAndValidAndCode.get(1));
			                	cMedCotHor24.setMedCotHor24CodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedCotHor24.setMedCotHor24Ol(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	// Fallback when there is no reading for the day: value and lock
			                	// stay empty, and the valid flag and code come from the
			                	// measurement attribute table.
			                	cMedCotHor24.setMedCotHor24Value(sNull);
			                
					    		cMedCotHor24.setMedCotHor24Ol(sNull);
					    				    		
					    		// Selects attribute periods for this code that cover the report
					    		// day, e.g. "COD_MEDIDA = 0 AND FECHA_DESDE <=
					    		// TO_DATE('YYYY/03/05',...)" when the element had no valid code.
					    		strWhere = "COD_MEDIDA = " + ((Long)htIdElementsWithCodCotaHora24.get(idElemento)).longValue()
			                			+ " AND FECHA_DESDE <= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
			                			+ " AND FECHA_HASTA >= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
			                			;
					    		eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
					    		if (eltos != null && !eltos.isEmpty()) {
					    			attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
					    			strValid = attrMedPers.getCodAttr() + "";
					    			// The first attribute row's code is compared as text with the
					    			// blocked-measurement attribute: equal gives "1", anything
					    			// else "0", and the element's code is set in both cases.
					    			if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
					    				cMedCotHor24.setMedCotHor24Valid("1");
					    				cMedCotHor24.setMedCotHor24CodMed(((Long)htIdElementsWithCodCotaHora24.get(idElemento)).toString());
				                    }else{
				                    	cMedCotHor24.setMedCotHor24Valid("0");
				                    	cMedCotHor24.setMedCotHor24CodMed(((Long)htIdElementsWithCodCotaHora24.get(idElemento)).toString());
				                    }				    				
				    			}else{
				    				// No attribute period covers the day: the measure is shown as
				    				// not blocked ("0"), with an empty value.
				    				cMedCotHor24.setMedCotHor24Value(sNull);
							    	cMedCotHor24.setMedCotHor24Valid("0");
							    	cMedCotHor24.setMedCotHor24CodMed(((Long)htIdElementsWithCodCotaHora24.get(idElemento)).toString());
				    			}
			                }
			                nodeList.setMedCotHor24(cMedCotHor24);
			                // Offset 1 matches a reading one day away; the level and volume codes
			                // were requested from the start of the previous day, so this finds the
			                // prior day's value. If none is found, all four fields are left empty,
			                // with no attribute lookup.
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,1,((Long)htIdElementsWithCodCotaHora24.get(idElemento)).longValue());
			                cMedCotHor24Ant = new ICenOpePaDiEnelResult.PMeasure.List.MedCotHor24Ant();
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedCotHor24Ant.setMedCotHor24AntValue(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedCotHor24Ant.setMedCotHor24AntValid((String)measureValueAndValidAndCode.get(1));
			                	cMedCotHor24Ant.setMedCotHor24AntCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedCotHor24Ant.setMedCotHor24AntOl(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	cMedCotHor24Ant.setMedCotHor24AntValue(sNull);
			                	cMedCotHor24Ant.setMedCotHor24AntValid(sNull);
			                	cMedCotHor24Ant.setMedCotHor24AntCodMed(sNull);
			                	cMedCotHor24Ant.setMedCotHor24AntOl(sNull);
			                }
			                nodeList.setMedCotHor24Ant(cMedCotHor24Ant);
			                // Volume values follow the same steps as the level: same-day reading
			                // with attribute fallback, then previous-day reading with empty
			                // fallback.
			                if (((Long)htIdElementsWithCodInvaHora24.get(idElemento)).longValue() != 0)
				                booNotMedVolInvHor24 = false;
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,0,((Long)htIdElementsWithCodInvaHora24.get(idElemento)).longValue());
			                cMedVolInvHor24 = new ICenOpePaDiEnelResult.PMeasure.List.MedVolInvHor24();
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedVolInvHor24.setMedVolInvHor24Value(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedVolInvHor24.setMedVolInvHor24Valid((String)measureValueAndValidAndCode.get(1));
			                	cMedVolInvHor24.setMedVolInvHor24CodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedVolInvHor24.setMedVolInvHor24Ol(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	cMedVolInvHor24.setMedVolInvHor24Value(sNull);
			                	
				    		cMedVolInvHor24.setMedVolInvHor24Ol(sNull);
				    				    		
				    		strWhere = "COD_MEDIDA = " + ((Long)htIdElementsWithCodInvaHora24.get(idElemento)).longValue()
		                			+ " AND FECHA_DESDE <= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			+ " AND FECHA_HASTA >= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			;
				    		eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
				    		if (eltos != null && !eltos.isEmpty()) {
				    			attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
				    			strValid = attrMedPers.getCodAttr() + "";
				    			if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
				    				cMedVolInvHor24.setMedVolInvHor24Valid("1");
				    				cMedVolInvHor24.setMedVolInvHor24CodMed(((Long)htIdElementsWithCodInvaHora24.get(idElemento)).toString());
			                    }else{
			                    	cMedVolInvHor24.setMedVolInvHor24Valid("0");
			                    	cMedVolInvHor24.setMedVolInvHor24CodMed(((Long)htIdElementsWithCodInvaHora24.get(idElemento)).toString());
			                    }				    				
				    		}else{
				    			cMedVolInvHor24.setMedVolInvHor24Value(sNull);
							    cMedVolInvHor24.setMedVolInvHor24Valid("0");
							    cMedVolInvHor24.setMedVolInvHor24CodMed(((Long)htIdElementsWithCodInvaHora24.get(idElemento)).toString());
				    		}
			                }
			                nodeList.setMedVolInvHor24(cMedVolInvHor24);
			                // Previous-day volume, found by the one-day offset within the two-day
			                // window requested for these codes.
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,1,((Long)htIdElementsWithCodInvaHora24.get(idElemento)).longValue());
			                cMedVolInvHor24Ant = new ICenOpePaDiEnelResult.PMeasure.List.MedVolInvHor24Ant();
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntValue(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntValid((String)measureValueAndValidAndCode.get(1));
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntOl(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntOl(sNull);
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntValue(sNull);
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntValid(sNull);
			                	cMedVolInvHor24Ant.setMedVolInvHor24AntCodMed(sNull);
			                }
			                nodeList.setMedVolInvHor24Ant(cMedVolInvHor24Ant);
			                // The three flow measures have only a same-day node; their codes were
			                // requested for the report day only.
			                if (((Long)htIdElementsWithCodCotaMedDeriva.get(idElemento)).longValue() != 0)
				                booNotMedQMedDeriv = false;
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,0,((Long)htIdElementsWithCodCotaMedDeriva.get(idElemento)).longValue());
			                cMedQMedDeriv = new ICenOpePaDiEnelResult.PMeasure.List.MedQMedDeriv();
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedQMedDeriv.setMedQMedDerivValue(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedQMedDeriv.setMedQMedDerivValid((String)measureValueAndValidAndCode.get(1));
			                	cMedQMedDeriv.setMedQMedDerivCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedQMedDeriv.setMedQMedDerivOl(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	// The value is cleared here, so the attribute branches below set
			                	// only the flag and the code.
			                	cMedQMedDeriv.setMedQMedDerivValue(sNull);
			                	
				    		cMedQMedDeriv.setMedQMedDerivOl(sNull);
				    				    		
				    		strWhere = "COD_MEDIDA = " + ((Long)htIdElementsWithCodCotaMedDeriva.get(idElemento)).longValue()
		                			+ " AND FECHA_DESDE <= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			+ " AND FECHA_HASTA >= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			;
				    		eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
				    		if (eltos != null && !eltos.isEmpty()) {
				    			attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
				    			strValid = attrMedPers.getCodAttr() + "";
				    			if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
				    				cMedQMedDeriv.setMedQMedDerivValid("1");
				    				cMedQMedDeriv.setMedQMedDerivCodMed(((Long)htIdElementsWithCodCotaMedDeriva.get(idElemento)).toString());
			                    }else{
			                    	cMedQMedDeriv.setMedQMedDerivValid("0");
			                    	cMedQMedDeriv.setMedQMedDerivCodMed(((Long)htIdElementsWithCodCotaMedDeriva.get(idElemento)).toString());
			                    }				    				
				    		}else{
				    			cMedQMedDeriv.setMedQMedDerivValid("0");
				    			cMedQMedDeriv.setMedQMedDerivCodMed(((Long)htIdElementsWithCodCotaMedDeriva.get(idElemento)).toString());
				    		}
			                }
			                nodeList.setMedQMedDeriv(cMedQMedDeriv);
			                // Same same-day lookup and attribute fallback as the derivation flow,
			                // keyed by the COD_COTA_MED_DESCAR code map.
			                if (((Long)htIdElementsWithCodCotaMedDescar.get(idElemento)).longValue() != 0)
				                booNotMedQMedScar = false;
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,0,((Long)htIdElementsWithCodCotaMedDescar.get(idElemento)).longValue());
			                cMedQMedScar = new ICenOpePaDiEnelResult.PMeasure.List.MedQMedScar();
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedQMedScar.setMedQMedScarValue(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedQMedScar.setMedQMedScarValid((String)measureValueAndValidAndCode.get(1));
			                	cMedQMedScar.setMedQMedScarCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedQMedScar.setMedQMedScarOl(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	cMedQMedScar.setMedQMedScarValue(sNull);
			                	
				    		cMedQMedScar.setMedQMedScarOl(sNull);
				    				    		
				    		strWhere = "COD_MEDIDA = " + ((Long)htIdElementsWithCodCotaMedDescar.get(idElemento)).longValue()
		                			+ " AND FECHA_DESDE <= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			+ " AND FECHA_HASTA >= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			;
				    		eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
				    		if (eltos != null && !eltos.isEmpty()) {
				    			attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
				    			strValid = attrMedPers.getCodAttr() + "";
				    			if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
				    				cMedQMedScar.setMedQMedScarValid("1");
				    				cMedQMedScar.setMedQMedScarCodMed(((Long)htIdElementsWithCodCotaMedDescar.get(idElemento)).toString());
			                    }else{
			                    	cMedQMedScar.setMedQMedScarValid("0");
			                    	cMedQMedScar.setMedQMedScarCodMed(((Long)htIdElementsWithCodCotaMedDescar.get(idElemento)).toString());
			                    }				    				
				    		}else{
				    			cMedQMedScar.setMedQMedScarValid("0");
				    			cMedQMedScar.setMedQMedScarCodMed(((Long)htIdElementsWithCodCotaMedDescar.get(idElemento)).toString());
				    		}
			                }
			                nodeList.setMedQMedScar(cMedQMedScar);
			                // Same same-day lookup and attribute fallback, keyed by the
			                // COD_COTA_MED_POMPATA code map.
			                if (((Long)htIdElementsWithCodCotaMedPompata.get(idElemento)).longValue() != 0)
				                booNotMedQMedPomp = false;
			                measureValueAndValidAndCode = getValueMeasure(stHeader,resultMeasures,dateDay,0,((Long)htIdElementsWithCodCotaMedPompata.get(idElemento)).longValue());
			                cMedQMedPomp = new ICenOpePaDiEnelResult.PMeasure.List.MedQMedPomp();
			                if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 4){
			                	cMedQMedPomp.setMedQMedPompValue(((Double)measureValueAndValidAndCode.get(0)).toString());
			                	cMedQMedPomp.setMedQMedPompValid((String)measureValueAndValidAndCode.get(1));
			                	cMedQMedPomp.setMedQMedPompCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());
			                	cMedQMedPomp.setMedQMedPompOl(((Long)measureValueAndValidAndCode.get(3)).toString());
			                }else{
			                	cMedQMedPomp.setMedQMedPompValue(sNull);
			               
				    		cMedQMedPomp.setMedQMedPompOl(sNull);
				    				    		
				    		strWhere = "COD_MEDIDA = " + ((Long)htIdElementsWithCodCotaMedPompata.get(idElemento)).longValue()
		                			+ " AND FECHA_DESDE <= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			+ " AND FECHA_HASTA >= TO_DATE('" + StrDate + "','YYYY/MM/DD')"
		                			;
				    		eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
				    		if (eltos != null && !eltos.isEmpty()) {
				    			attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
				    			strValid = attrMedPers.getCodAttr() + "";
				    			if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
				    				cMedQMedPomp.setMedQMedPompValid("1");
				    				cMedQMedPomp.setMedQMedPompCodMed(((Long)htIdElementsWithCodCotaMedPompata.get(idElemento)).toString());
			                    }else{
			                    	cMedQMedPomp.setMedQMedPompValid("0");
			                    	cMedQMedPomp.setMedQMedPompCodMed(((Long)htIdElementsWithCodCotaMedPompata.get(idElemento)).toString());
			                    }				    				
				    		}else{
				    			cMedQMedPomp.setMedQMedPompValid("0");
				    			cMedQMedPomp.setMedQMedPompCodMed(((Long)htIdElementsWithCodCotaMedPompata.get(idElemento)).toString());
				    		}
			                }
			                nodeList.setMedQMedPomp(cMedQMedPomp);
	
			                // True only when none of the five codes for this element is nonzero.
			                boolean bInsertRow = 
			                	booNotMedCotHor24 && 
			                	booNotMedVolInvHor24 && 
			                	booNotMedQMedDeriv && 
			                	booNotMedQMedScar && 
			                	booNotMedQMedPomp;

			                // Every element that passes the tree filter is added, with all seven
			                // measure nodes set.
			                rs.addList(nodeList);
						}
					} // for idElementos	
				} // numreg > 0
			} // IdSecElem

		// Null when idSecElem is null or the query found no rows; otherwise the populated result.
		return rs;
	}
	
	/**
	 * Consulta de los elementos hidráulicos y sus medidas asociadas
	 * @param idSecElem : Long
	 * @return String
	 * @throws CenBusinessRuleException
	 */
	private static String getSelectListPMeasure(Long idSecElem) throws CenBusinessRuleException {
		// The column order built here is the order in which getListPMeasure reads each row by
		// position, so any reordering must change both methods together.
		StringBuffer sSelect = new StringBuffer();

		// Element type codes are inserted into the SQL as quoted literals, both in the type filter
		// and in the DECODE keys.
		String codTipoElemArea = CenOpeShared.getCodTipoElementoArea();
		String codTipoElemBacino = CenOpeShared.getCodTipoElementoBacino();
		String codTipoElemFittizio = CenOpeShared.getCodTipoElementoFittizio();
		String codTipoElemImmissione = CenOpeShared.getCodTipoElementoImmissione();
		String codTipoElemSerbatoio = CenOpeShared.getCodTipoElementoSerbatoio();
		String codTipoElemTraversa = CenOpeShared.getCodTipoElementoTraversa();
		String codTipoElemVascaAccumulazione = CenOpeShared.getCodTipoElementoVascaAccumulazione();
		String codTipoElemVascaCarico = CenOpeShared.getCodTipoElementoVascaCarico();

		// Characteristic type ids for the basin type; each one is also the DECODE default for
		// unmatched element types.
		Long idTipoRestoCuencaHidraBAI = CenOpeShared.getTipoRestoCuencaHidraBAI();
		Long idTipoRestoCuencaHidraProBAI = CenOpeShared.getTipoRestoCuencaHidraProBAI();
		Long idTipoRestoCotaMaxRegBAI = CenOpeShared.getTipoRestoCotaMaxRegBAI();
		Long idTipoRestoCotaMinRegBAI = CenOpeShared.getTipoRestoCotaMinRegBAI();
		Long idTipoRestoVolUtilRegBAI = CenOpeShared.getTipoRestoVolUtilRegBAI();
		
		
		// DECODE picks the characteristic type id by element type: a Serbatoio element gets the
		// SEI id, and any type not listed falls to the basin value.
		String idTipoRestoCuencaHidra = 
			"DECODE(ELEMENTOS.COD_TIPO_ELEMENTO,'" + codTipoElemBacino + "'," + idTipoRestoCuencaHidraBAI.toString() + "," +
					"'" + codTipoElemFittizio + "'," + CenOpeShared.getTipoRestoCuencaHidraFIT().toString() + "," +   
					"'" + codTipoElemImmissione + "'," + CenOpeShared.getTipoRestoCuencaHidraISI().toString() + "," + 
					"'" + codTipoElemSerbatoio + "'," + CenOpeShared.getTipoRestoCuencaHidraSEI().toString() + "," + 
					"'" + codTipoElemTraversa + "'," + CenOpeShared.getTipoRestoCuencaHidraTRV().toString() + "," + 
					"'" + codTipoElemVascaAccumulazione + "'," + CenOpeShared.getTipoRestoCuencaHidraVAI().toString() + "," + 
					"'" + codTipoElemVascaCarico + "'," + CenOpeShared.getTipoRestoCuencaHidraVCI().toString() + "," +
					idTipoRestoCuencaHidraBAI.toString() + ")";
		// Same mapping for the second basin characteristic, read into VALOR_CUENCA_HIDR_PRO.
		String idTipoRestoCuencaHidraPro = 
			"DECODE(ELEMENTOS.COD_TIPO_ELEMENTO,'" + codTipoElemBacino + "'," + idTipoRestoCuencaHidraProBAI.toString() + "," +
					"'" + codTipoElemFittizio + "'," + CenOpeShared.getTipoRestoCuencaHidraProFIT().toString() + "," +   
					"'" + codTipoElemImmissione + "'," + CenOpeShared.getTipoRestoCuencaHidraProISI().toString() + "," + 
					"'" + codTipoElemSerbatoio + "'," + CenOpeShared.getTipoRestoCuencaHidraProSEI().toString() + "," + 
					"'" + codTipoElemTraversa + "'," + CenOpeShared.getTipoRestoCuencaHidraProTRV().toString() + "," + 
					"'" + codTipoElemVascaAccumulazione + "'," + CenOpeShared.getTipoRestoCuencaHidraProVAI().toString() + "," + 
					"'" + codTipoElemVascaCarico + "'," + CenOpeShared.getTipoRestoCuencaHidraProVCI().toString() + "," +
					idTipoRestoCuencaHidraProBAI.toString() + ")";
		// Same mapping for the maximum regulation level characteristic.
		String idTipoRestoCotaMaxReg = 
			"DECODE(ELEMENTOS.COD_TIPO_ELEMENTO,'" + codTipoElemBacino + "'," + idTipoRestoCotaMaxRegBAI.toString() + "," +
					"'" + codTipoElemFittizio + "'," + CenOpeShared.getTipoRestoCotaMaxRegFIT().toString() + "," +   
					"'" + codTipoElemImmissione + "'," + CenOpeShared.getTipoRestoCotaMaxRegISI().toString() + "," + 
					"'" + codTipoElemSerbatoio + "'," + CenOpeShared.getTipoRestoCotaMaxRegSEI().toString() + "," + 
					"'" + codTipoElemTraversa + "'," + CenOpeShared.getTipoRestoCotaMaxRegTRV().toString() + "," + 
					"'" + codTipoElemVascaAccumulazione + "'," + CenOpeShared.getTipoRestoCotaMaxRegVAI().toString() + "," +
					"'" + codTipoElemVascaCarico + "'," + CenOpeShared.getTipoRestoCotaMaxRegVCI().toString() + "," +
					idTipoRestoCotaMaxRegBAI.toString() + ")";
		// Same mapping for the minimum regulation level characteristic.
		String idTipoRestoCotaMinReg = 
			"DECODE(ELEMENTOS.COD_TIPO_ELEMENTO,'" + codTipoElemBacino + "'," + idTipoRestoCotaMinRegBAI.toString() + "," +
					"'" + codTipoElemFittizio + "'," + CenOpeShared.getTipoRestoCotaMinRegFIT().toString() + "," +   
					"'" + codTipoElemImmissione + "'," + CenOpeShared.getTipoRestoCotaMinRegISI().toString() + "," + 
					"'" + codTipoElemSerbatoio + "'," + CenOpeShared.getTipoRestoCotaMinRegSEI().toString() + "," + 
					"'" + codTipoElemTraversa + "'," + CenOpeShared.getTipoRestoCotaMinRegTRV().toString() + "," + 
					"'" + codTipoElemVascaAccumulazione + "'," + CenOpeShared.getTipoRestoCotaMinRegVAI().toString() + "," +
					"'" + codTipoElemVascaCarico + "'," + CenOpeShared.getTipoRestoCotaMinRegVCI().toString() + "," +
					idTipoRestoCotaMinRegBAI.toString() + ")";
		// Same mapping for the useful regulation volume characteristic.
		String idTipoRestoVolUtilReg = 
			"DECODE(ELEMENTOS.COD_TIPO_ELEMENTO,'" + codTipoElemBacino + "'," + idTipoRestoVolUtilRegBAI.toString() + "," +
					"'" + codTipoElemFittizio + "'," + CenOpeShared.getTipoRestoVolUtilRegFIT().toString() + "," +   
					"'" + codTipoElemImmissione + "'," + CenOpeShared.getTipoRestoVolUtilRegISI().toString() + "," + 
					"'" + codTipoElemSerbatoio + "'," + CenOpeShared.getTipoRestoVolUtilRegSEI().toString() + "," + 
					"'" + codTipoElemTraversa + "'," + CenOpeShared.getTipoRestoVolUtilRegTRV().toString() + "," + 
					"'" + codTipoElemVascaAccumulazione + "'," + CenOpeShared.getTipoRestoVolUtilRegVAI().toString() + "," +
					"'" + codTipoElemVascaCarico + "'," + CenOpeShared.getTipoRestoVolUtilRegVCI().toString() + "," +
					idTipoRestoVolUtilRegBAI.toString() + ")";

		// The first six columns are read in the first pass and the rest in the second pass of
		// getListPMeasure.
		sSelect.append(" SELECT");
		sSelect.append(" ID_ELEMENTO,");
		sSelect.append(" COD_COTA_HORA_24,");
		sSelect.append(" COD_INVA_HORA_24,");
		sSelect.append(" COD_COTA_MED_DERIVA,");
		sSelect.append(" COD_COTA_MED_DESCAR,");
		sSelect.append(" COD_COTA_MED_POMPATA,");
		sSelect.append(" DES_ELEMENTO,");
		// Walks upward from the element (PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) and keeps the
		// area-type ancestor; as a scalar subquery it must yield at most one row.
		sSelect.append(" (SELECT ID_SECUENCIAL_ELEMENTOS" );
		sSelect.append("  FROM CENBDE_V_ELEMENTOS" );
		sSelect.append("  WHERE COD_TIPO_ELEMENTO = '" + codTipoElemArea + "'" );
		sSelect.append("  START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_ELEMENTO" );
		sSelect.append("  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_UNI_NEG," );
		// Same upward walk, returning that ancestor's functional name as the business unit
		// description.
		sSelect.append(" (SELECT NOM_FUNCIONAL" );
		sSelect.append("  FROM CENBDE_V_ELEMENTOS" );
		sSelect.append("  WHERE COD_TIPO_ELEMENTO = '" + codTipoElemArea + "'" );
		sSelect.append("  START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_ELEMENTO" );
		sSelect.append("  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_UNI_NEG," );
		// Each characteristic subquery reads the value for the element's inventory id and its
		// type-dependent characteristic id, and yields null when none exists.
		sSelect.append(" (SELECT VALOR_CARACTERISTICA" );
		sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO" );
		sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoCuencaHidra );
		sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_INVENTARIO) AS VALOR_CUENCA_HIDR," );
		sSelect.append(" (SELECT VALOR_CARACTERISTICA" );
		sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO" );
		sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoCuencaHidraPro );
		sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_INVENTARIO) AS VALOR_CUENCA_HIDR_PRO," );
		sSelect.append(" (SELECT VALOR_CARACTERISTICA" );
		sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO" );
		sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoCotaMaxReg );
		sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_INVENTARIO) AS VALOR_COTA_MAX_REG," );
		sSelect.append(" (SELECT VALOR_CARACTERISTICA" );
		sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO" );
		sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoCotaMinReg );
		sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_INVENTARIO) AS VALOR_COTA_MIN_REG," );
		sSelect.append(" (SELECT VALOR_CARACTERISTICA" );
		sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO" );
		sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoVolUtilReg );
		sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_INVENTARIO) AS VALOR_VOL_UTIL_REG" );
		
		// One output row per element joined to a CENOPE_PADI_ENEL_HIDR_MED row whose associated
		// node is that element.
		sSelect.append(" FROM");
		sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED,");
		// Inline view: walks downward from idSecElem through the functional hierarchy and keeps
		// active elements of the seven hydraulic types. Oracle applies WHERE after CONNECT BY, so
		// other types are still passed through but not returned.
		sSelect.append(" (SELECT");
		sSelect.append("  COD_TIPO_ELEMENTO,");
		sSelect.append("  ID_SECUENCIAL_INVENTARIO AS ID_INVENTARIO,");
		sSelect.append("  ID_SECUENCIAL_ELEMENTOS AS ID_ELEMENTO,");
		sSelect.append("  NOM_FUNCIONAL AS DES_ELEMENTO");
		sSelect.append("  FROM CENBDE_V_ELEMENTOS ELE");
		sSelect.append("  WHERE cod_estado_activo=1 and COD_TIPO_ELEMENTO IN ('" + codTipoElemBacino + "', " +
													"'" + codTipoElemFittizio + "', " +
													"'" + codTipoElemImmissione + "', " +
													"'" + codTipoElemSerbatoio + "', " +
													"'" + codTipoElemTraversa + "', " +
													"'" + codTipoElemVascaAccumulazione + "', " +
													"'" + codTipoElemVascaCarico + "')");
		// idSecElem is inserted as the START WITH root, so the root itself is included if it
		// matches the type and active filters.
		sSelect.append("  START WITH ID_SECUENCIAL_ELEMENTOS = " + idSecElem.toString());
		sSelect.append("  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS");
		sSelect.append(" WHERE");
		// Joins each kept element to its hydraulic-measure row by the associated node id.
		sSelect.append(" ELEMENTOS.ID_ELEMENTO = CENOPE_PADI_ENEL_HIDR_MED.COD_NODO_HIDR_ASOCIADO");
		// Limits elements to the instances linked to the module whose id is held in the global
		// constant OPE_ID_COMUN_MODULOS_RDAT.
		sSelect.append(" AND ELEMENTOS.ID_ELEMENTO IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RDAT'))");
		return sSelect.toString();
	}

	/**
	 * 
	 * @param stHeader : CenRqHeaderData
	 * @param dateDay : Date
	 * @param listCotaHora24 : List
	 * @param listInvaHora24 : List
	 * @param listCotaMedDeriva : List
	 * @param listCotaMedDescar : List
	 * @param listCotaMedPompata : List
	 * @return List
	 * @throws BusinessRuleException
	 * @throws InvalidRequest
	 */
	public static List getListMeasures(CenRqHeaderData	stHeader,
									   Date dateDay, 
									   List listCotaHora24, 
									   List listInvaHora24, 
									   List listCotaMedDeriva,
									   List listCotaMedDescar,
									   List listCotaMedPompata) throws BusinessRuleException, InvalidRequest {
		// Computes three bounds for the report day D: tIniDateDay is D 00:00:00, tEndDateDay is D
		// 23:59:59, and tBeforeIniDateDay is D-1 00:00:00; milliseconds keep whatever dateDay had.
		Calendar cCalendar = Calendar.getInstance();
		cCalendar.setTime(dateDay);
		cCalendar.set(Calendar.HOUR_OF_DAY, 0);
		cCalendar.set(Calendar.MINUTE, 0);
		cCalendar.set(Calendar.SECOND, 0);
		Timestamp tIniDateDay = new Timestamp(cCalendar.getTime().getTime());
		cCalendar.set(Calendar.HOUR_OF_DAY, 23);
		cCalendar.set(Calendar.MINUTE, 59);
		cCalendar.set(Calendar.SECOND, 59);
		// dateDay is reassigned only locally; the caller's Date object is not changed.
		dateDay = cCalendar.getTime();
		Timestamp tEndDateDay = new Timestamp(dateDay.getTime());
		// Steps back one day from D 23:59:59 and then zeroes the time, giving the start of the
		// previous day.
		cCalendar.add(Calendar.DAY_OF_MONTH, -1);
		cCalendar.set(Calendar.HOUR_OF_DAY, 0);
		cCalendar.set(Calendar.MINUTE, 0);
		cCalendar.set(Calendar.SECOND, 0);
		Timestamp tBeforeIniDateDay = new Timestamp(cCalendar.getTime().getTime());

		int numElements;
		List resultMeasures = null;
		List listMeasures = new ArrayList();
		Long codMeasure = null;
		Log logInstance = Log.getInstance();
		
		// Obtener medidas
		if ((listCotaHora24 != null && !listCotaHora24.isEmpty()) || (listInvaHora24 != null && !listInvaHora24.isEmpty()) || (listCotaMedDeriva != null && !listCotaMedDeriva.isEmpty()) || (listCotaMedDescar != null && !listCotaMedDescar.isEmpty()) || (listCotaMedPompata != null && !listCotaMedPompata.isEmpty())) {
		
			// construir vector de mediciones
			
			logInstance.trace("Se llamará para obtener medidas");
			
			// Level codes are requested over two days (D-1 to end of D), so getListPMeasure can
			// find both the day's and the previous day's reading.
			if (listCotaHora24 != null && !listCotaHora24.isEmpty()) {
				numElements = listCotaHora24.size();
				for (int i=0; i<numElements; i++) {
					codMeasure = (Long)listCotaHora24.get(i);
					logInstance.trace("Se solicitará medida COTA_HORA_24 para el código " + codMeasure.toString());
					CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
					measureData.initAll();
					measureData.setMeasureCode(codMeasure);
					measureData.setIniDate(tBeforeIniDateDay);
					measureData.setEndDate(tEndDateDay);
					listMeasures.add(measureData);
				}
			}
			// Volume codes get the same two-day window for their previous-day node.
			if (listInvaHora24 != null && !listInvaHora24.isEmpty()) {
				numElements = listInvaHora24.size();
				for (int i=0; i<numElements; i++) {
					codMeasure = (Long)listInvaHora24.get(i);
					logInstance.trace("Se solicitará medida COD_INVA_HORA_24 para el código " + codMeasure.toString());
					CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
					measureData.initAll();
					measureData.setMeasureCode(codMeasure);
					measureData.setIniDate(tBeforeIniDateDay);
					measureData.setEndDate(tEndDateDay);
					listMeasures.add(measureData);
				}
			}
			// Derivation flow codes are requested for day D only, since only a same-day value is
			// used.
			if (listCotaMedDeriva != null && !listCotaMedDeriva.isEmpty()) {
				numElements = listCotaMedDeriva.size();
				for (int i=0; i<numElements; i++) {
					codMeasure = (Long)listCotaMedDeriva.get(i);
					logInstance.trace("Se solicitará medida COTA_MED_DERIVA para el código " + codMeasure.toString());
					CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
					measureData.initAll();
					measureData.setMeasureCode(codMeasure);
					measureData.setIniDate(tIniDateDay);
					measureData.setEndDate(tEndDateDay);
					listMeasures.add(measureData);
				}
			}
			// Discharge flow codes use the same single-day window.
			if (listCotaMedDescar != null && !listCotaMedDescar.isEmpty()) {
				numElements = listCotaMedDescar.size();
				for (int i=0; i<numElements; i++) {
					codMeasure = (Long)listCotaMedDescar.get(i);
					logInstance.trace("Se solicitará medida COTA_MED_DESCAR para el código " + codMeasure.toString());
					CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
					measureData.initAll();
					measureData.setMeasureCode(codMeasure);
					measureData.setIniDate(tIniDateDay);
					measureData.setEndDate(tEndDateDay);
					listMeasures.add(measureData);
				}
			}
			// Pumped flow codes use the same single-day window.
			if (listCotaMedPompata != null && !listCotaMedPompata.isEmpty()) {
				numElements = listCotaMedPompata.size();
				for (int i=0; i<numElements; i++) {
					codMeasure = (Long)listCotaMedPompata.get(i);
					logInstance.trace("Se solicitará medida COTA_MED_POMPATA para el código " + codMeasure.toString());
					CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
					measureData.initAll();
					measureData.setMeasureCode(codMeasure);
					measureData.setIniDate(tIniDateDay);
					measureData.setEndDate(tEndDateDay);
					listMeasures.add(measureData);
				}
			}
			logInstance.trace("Se llama para obtener " + listMeasures.size() + " " + "medidas");
			Log.getInstance().trace(" - " + stHeader.getUser());
			// A single call fetches readings for every request entry; the result is a flat list
			// that getValueMeasure later scans by code and date.
			resultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, (ArrayList)listMeasures, false);
			logInstance.trace("Se obtienen " + resultMeasures.size() + " " + "medidas");
		} else {
			// resultMeasures stays null in this case, and every lookup in getValueMeasure then
			// returns null.
			logInstance.trace("No se llamará para obtener medidas");
		}
		// End obtener medidas
		
		return resultMeasures;
	}

	/**
	 * 
	 * @param stHeader : CenRqHeaderData
	 * @param resultMeasures : List
	 * @param dateDay : Date
	 * @param NumDaysBetweenDates : long
	 * @param codMeasure : long
	 * @return List
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws InvalidRequest
	 */
	public static List getValueMeasure(CenRqHeaderData	stHeader,
					 						  List resultMeasures,
											  Date dateDay, 
											  long NumDaysBetweenDates, 
											  long codMeasure) throws SQLException, BusinessRuleException, InvalidRequest  {
		
		// Null or empty readings give null, which the caller treats as "no reading" and handles
		// with its fallback.
		if (!(resultMeasures == null || resultMeasures.isEmpty())) {
			int numElements = resultMeasures.size();
			boolean enc = false;
			List measureValueAndValidAndCode = null;
			// Looks up reference parameter 3127 for the request's language and country; the
			// returned text is compared with each matching reading's block flag.
			String szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),3127L,stHeader.getLanguage().getLanguageCode(),stHeader.getCountry().getCountryCode());
			Log logInstance = Log.getInstance();
	        
			// Linear scan of all readings; the caller makes seven scans per element, so the cost
			// grows with elements times readings.
			for (int intContMeasure = 0; intContMeasure < numElements; intContMeasure++) {
				CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData)resultMeasures.get(intContMeasure);
		    	if (codMeasure == value.getMeasureCode()) {
					// Absolute whole-day distance between the reading date and dateDay: a reading
					// on D-1 with dateDay D gives 1 and matches offset 1, while a reading on D
					// gives 0.
					long NumDays = java.lang.Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateDay.getTime())).longValue());
		    		if (NumDays == NumDaysBetweenDates) {
			            
		    			measureValueAndValidAndCode = new ArrayList();
			            
		                // The null check runs first, so equals is only called on a present flag; a
		                // missing flag counts as "0".
		                if ((value.getCodFlagBloqueoMeIsNull() == false) && value.getCodFlagBloqueoMe().equals(szCodeBlocked)) {
		                	// Each add lands at the current list size, so the index constants
		                	// match the positions and the list always ends with four entries.
		                	measureValueAndValidAndCode.add(_indexValueMeasure, new Double(value.getValue()));	
		    				measureValueAndValidAndCode.add(_indexFlagValidMeasure, "1");
		    				measureValueAndValidAndCode.add(_indexCodeMeasure, new Long(codMeasure));
		    				measureValueAndValidAndCode.add(_indexOptLock, new Long(value.getOptimistLock()));
		                }else {
				    		
				    		measureValueAndValidAndCode.add(_indexValueMeasure, new Double(value.getValue()));	
			    			measureValueAndValidAndCode.add(_indexFlagValidMeasure, "0");
			    			measureValueAndValidAndCode.add(_indexCodeMeasure, new Long(codMeasure));
			    			measureValueAndValidAndCode.add(_indexOptLock, new Long(value.getOptimistLock()));
		    		   }
		    			// The first reading that matches both code and day offset wins; any later
		    			// duplicates are ignored.
		    			enc = true;
		            	break;
		    		}
		    	}
		    }
			// Logs the found entry; only reached when the list was built, so the get calls are
			// within bounds.
			if (enc) {
				logInstance.trace("Se obtuvo medida para el código " + codMeasure);
				logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
				logInstance.trace("Measure - Value = " + ((Double)measureValueAndValidAndCode.get(0)).toString());
				logInstance.trace("Measure - Flag Valid = " + (String)measureValueAndValidAndCode.get(1));
				logInstance.trace("Measure - Code = " + ((Long)measureValueAndValidAndCode.get(2)).toString());
			} else {
				logInstance.trace("No Se obtuvo medida para el código " + codMeasure);
			}
			// Null when no reading matched both the code and the day offset.
			return measureValueAndValidAndCode;
		}else
			return null;
	} // end getValueMeasure	
}

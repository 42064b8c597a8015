package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracLarga;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Holds the derivations of a product section together with the characteristic type ids and
 * category codes used to complete them from the inventory tables.
 */
public class CenOpePadiEnelDataProductSection {

	/**
	 * These ids are the ID_TIPO_RESTO filters used by addDerivation. Each one has toString()
	 * called on it when its lookup runs, so it must be set before a derivation that lacks the
	 * matching field is added.
	 */
	private Long _idTipoRestoEnvalsePrincipalDER = null;
	private Long _idTipoRestoCategTecDeriv = null;
	private String _codEnumCategDerivPompaggioPuro = null;
	private String _codEnumCategDerivPompaggioMixtoSerbatoio = null;
	private String _codEnumCategDerivPompaggioMixtoBacino = null;
	private Derivation[] _listDerivations = null;


	/**
	 * Fills each missing attribute of the derivation from the inventory tables and then appends it
	 * to the list. Each lookup runs only when the field is still null, so values the caller has
	 * already set are kept. Apart from a missing inventory id, absent data is only traced and the
	 * field stays null.
	 */
	public void addDerivation(Derivation cDerivation) throws SQLException, BusinessRuleException{
		List vList = null;
		Log logInstance = Log.getInstance();
		logInstance.trace("Inicio de adicionar derivación con id_secuencial_elementos = " + cDerivation.getIdDerivation().toString());
		
		// Si no está definido el ID_SECUENCIAL_INVENTARIO lo buscamos
		// de la tabla CENBDE_ELEMENTOS
		if(cDerivation.getIdSecuencialInventario() == null){
			// Only the first matching element is used.
			Vector vSearch = CenbdeElementos.search(getConnection(), "ID_SECUENCIAL_ELEMENTOS = " + cDerivation.getIdDerivation().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				Object[] errors = new Object[1];
				errors[0] = "ID_SECUENCIAL_ELEMENTOS";
				// This is the only lookup that aborts the method. Every later query filters by
				// ID_SECUENCIAL_INVENTARIO, so a derivation without it cannot be added.
				throw new BusinessRuleException( ((CenOpeResourceBundle)getResourceBundle()).getString("NotFound", errors) , -100L);
			}
			cDerivation.setIdSecuencialInventario(new Long(((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario()));
		}
		
		// Si no está definido el invaso principal lo buscamos 
		// en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getIdInvasoPrinc() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoEnvalsePrincipalDER().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definido el invaso principal de la derivación");
			}else{
				// The characteristic value is parsed as a Long. A non-numeric value throws
				// NumberFormatException out of addDerivation.
				cDerivation.setIdInvasoPrinc(new Long(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
			}
		}
		
		// Si no está definida la categoría técnica la buscamos 
		// en la tabla CENBDE_VALOR_CARAC_LARGA
		if(cDerivation.getCodCaracTecCategTec() == null){
			Vector vSearch = CenbdeValorCaracLarga.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoCategTecDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				// A missing technical category is the only case in this method that sets this flag
				// to true.
				cDerivation.setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(true));
				logInstance.trace("No está definida la característica técnica CATEGORÍA TÉCNICA de la derivación");
			}else{
				cDerivation.setCodCaracTecCategTec(((CenbdeValorCaracLarga)vSearch.get(0)).getValorCaracteristica());
			}
		}

		// Si no está definido el coeficiente energético medio lo buscamos 
		// en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecCoefEnergMedio() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoCoefEnergMedioDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica COEFICIENTE ENERGÉTICO MEDIO de la derivación");
			}else{
				// A non-numeric value throws NumberFormatException out of addDerivation. No comma
				// replacement is done here, unlike for QUOTA DI MASSIMA REGOLAZIONE.
				cDerivation.setValueCaracTecCoefEnergMedio(new Double(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
			}
		}

		// Si no está definido el efecto modulante lo buscamos 
		// en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecEfecModulCalc() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoEfecModulCalcDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica CALCOLO EFFETTO MODULANTE de la derivación");
			}else{
				// Only a value exactly equal to "1" yields true. Any other stored value, including
				// "0" or "1" with spaces, yields false.
				if(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica().compareTo("1") == 0)
					cDerivation.setValueCaracTecEfecModulCalc(new Boolean(true));
				else
					cDerivation.setValueCaracTecEfecModulCalc(new Boolean(false));
			}
		}
		
		// Si NO está definido el RENDIMIENTO DI POMPAGGIO lo buscamos en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecRendPompaggio() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoRendPompaggioDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica RENDIMENTO DI POMPAGGIO de la derivación");
			}else{
				cDerivation.setValueCaracTecRendPompaggio(new Double(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
			}
		}

		// Si NO está definida la fecha ANNO DI INIZIO ELABORAZIONE PRODUCTIV lo buscamos en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecAnyoIniElabProductiv() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoAnyoIniElabProductivDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica ANNO DI INIZIO ELABORAZIONE PRODUCIBILITA de la derivación");
			}else{
				String sDate = ((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica();
				try{
					// Año, mes y día se leen de las posiciones 0-4, 5-7 y 8-10 del valor
					Calendar cDate = Calendar.getInstance();
					// Calendar months are zero based, so the month is reduced by one. For example,
					// 2004-07-01 gives year 2004, month index 6 and day 1.
					cDate.set(Integer.parseInt(sDate.substring(0, 4))
					    , Integer.parseInt(sDate.substring(5, 7)) - 1
					    , Integer.parseInt(sDate.substring(8, 10)));
					// Calendar.getInstance() starts at the current moment, so the time fields are
					// cleared to leave midnight of the parsed day.
					cDate.set(Calendar.HOUR_OF_DAY, 0);
					cDate.set(Calendar.MINUTE, 0);
					cDate.set(Calendar.SECOND, 0);
					cDate.set(Calendar.MILLISECOND, 0);
					cDerivation.setValueCaracTecAnyoIniElabProductiv(cDate);
				}catch(Exception e){
					cDerivation.setValueCaracTecAnyoIniElabProductiv(null);
					logInstance.trace("Error: el valor de la característica técnica ANNO DI INIZIO ELABORAZIONE PRODUCIBILITA de la derivación es INCORRECTO");
				}

			}
		}

		// Si NO está definida la QUOTA DI MASSIMA REGOLAZIONE lo buscamos en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecQuotaMaxReg() == null){
			// Es necesario correr éste código mas adelante de la carga del invaso principal
			if(cDerivation.getIdInvasoPrinc()!= null){
				// The main invaso is looked up as an element so that its type decides which QUOTA
				// characteristic applies.
				Vector vSearch = CenbdeElementos.search(getConnection(),"ID_SECUENCIAL_ELEMENTOS = " + cDerivation.getIdInvasoPrinc().toString(), null);
				if(vSearch == null || vSearch.isEmpty()){
					logInstance.trace("El elemento parametrizaco como invaso principal no existe");
				}else{
					Vector vSearch2 = new Vector(); // Para copiar los resultados a éste Vector, 
					                                // dependiendo de si el elemento es un serbatoio o un bacino
					if(((CenbdeElementos)vSearch.get(0)).getCodTipoElemento().equals(CenOpeShared.getCodTipoElementoSerbatoio())){
						vSearch2 = CenbdeValorCaracTipo.search(getConnection()
			                     		, "ID_TIPO_RESTO = " + getIdTipoRestoQuotaMaxRegSerbatoio().toString() + " AND ID_SECUENCIAL_INVENTARIO = " + ((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario(), null);
					}else if(((CenbdeElementos)vSearch.get(0)).getCodTipoElemento().equals(CenOpeShared.getCodTipoElementoBacino())){
						vSearch2 = CenbdeValorCaracTipo.search(getConnection()
			                     		, "ID_TIPO_RESTO = " + getIdTipoRestoQuotaMaxRegBacino().toString() + " AND ID_SECUENCIAL_INVENTARIO = " + ((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario(), null);
					}
					// If the main invaso is neither a serbatoio nor a bacino, vSearch2 stays the
					// empty Vector created above, so this branch only logs.
					if(vSearch2 == null || vSearch2.isEmpty()){
						logInstance.trace("No está definida la característica técnica QUOTA DI MASSIMA REGOLAZIONE de la derivación");
					}else{
						String strvalor= ((CenbdeValorCaracTipo)vSearch2.get(0)).getValorCaracteristica();
						//Es necesario cambiar el caracter de la coma por el punto para que funcione el Double(String)
						strvalor=strvalor.replace(',', '.');
						// A stored value such as 412,75 becomes 412.75 before parsing. Unlike the
						// start date, a value that still does not parse is not caught here, and
						// NumberFormatException leaves addDerivation.
						cDerivation.setValueCaracTecQuotaMaxReg(new Double(strvalor));
					}
				}
			}
		}
		
		// Ahora cargamos todas las MEDIDAS de la derivación
		if( cDerivation.getCodMeasureProduccionDia() == null  || 
			cDerivation.getCodMeasureConsumoDia() == null     || 
			cDerivation.getCodMeasureVariacInvaDia() == null  ||
			cDerivation.getCodMeasureProductivMedDia() == null || 
			cDerivation.getCodMeasureProductivMedMes() == null || 
			cDerivation.getCodMeasureProductivMes() == null || 
			cDerivation.getCodMeasureProductivPropiaH2O() == null || 
			cDerivation.getCodMeasureProductivPropiaEne() == null || 
			cDerivation.getCodMeasureProductivTotalH2O() == null || 
			cDerivation.getCodMeasureProductivTotalEne() == null || 
			cDerivation.getCodMeasureCoeEnerMargProd() == null || 
			cDerivation.getCodMeasureCoeEnerMargPomp() == null ||
			cDerivation.getCodMeasureProductivTotalEneMen() == null){
			// se buscan  en la tabla CENOPE_PADI_ENEL_HIDR_MED
			Vector vSearch = CenopePadiEnelHidrMed.search(getConnection(), "COD_NODO_HIDR_ASOCIADO = " + cDerivation.getIdDerivation().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la derivación en la tabla CENOPE_PADI_ENEL_HIDR_MED");
			}else{
				// SET the MEASURES
				if(cDerivation.getCodMeasureProduccionDia() == null){
					// One row of CENOPE_PADI_ENEL_HIDR_MED serves all the measure codes below.
					// Each code is copied only when the derivation lacks it and the column is not
					// null, so a null column leaves that code null.
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProduccionDia()){
						cDerivation.setCodMeasureProduccionDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProduccionDia()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCCION_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureConsumoDia() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodConsumoDia()){
						cDerivation.setCodMeasureConsumoDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodConsumoDia()));
					}else{
						logInstance.trace("No está definida la medida COD_CONSUMO_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureVariacInvaDia() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodVariacInvaDia()){
						cDerivation.setCodMeasureVariacInvaDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodVariacInvaDia()));
					}else{
						logInstance.trace("No está definida la medida COD_VARIAC_INVA_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				
				if(cDerivation.getCodMeasureProductivMedDia() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivMedDia()){
						cDerivation.setCodMeasureProductivMedDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivMedDia()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_MED_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				
				if(cDerivation.getCodMeasureProductivMedMes() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivMedMes()){
						cDerivation.setCodMeasureProductivMedMes(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivMedMes()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_MED_MES en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivMes() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivMes()){
						cDerivation.setCodMeasureProductivMes(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivMes()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_MES en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				
				if(cDerivation.getCodMeasureProductivPropiaH2O() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivPropiaH2o()){
						cDerivation.setCodMeasureProductivPropiaH2O(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivPropiaH2o()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_PROPIA_H2O en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivPropiaEne() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivPropiaEne()){
						cDerivation.setCodMeasureProductivPropiaEne(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivPropiaEne()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_PROPIA_ENE en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivTotalH2O() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivTotalH2o()){
						cDerivation.setCodMeasureProductivTotalH2O(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivTotalH2o()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_TOTAL_H2O en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivTotalEne() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivTotalEne()){
						cDerivation.setCodMeasureProductivTotalEne(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivTotalEne()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_TOTAL_ENE en la tabla CENOPE_PADI_ENEL_HIDR_MED");
						// With no total energy measure, a present COD_PRODUCTIV_MES is taken to
						// mean the first year of exercise. Without it the year stays undefined.
						if(cDerivation.getCodMeasureProductivMes() != null){
							cDerivation.setFirstYearExercise(new Boolean(true));
							logInstance.trace("Se considerará que es el primer año de ejercicio");
						}else{
							cDerivation.setFirstYearExercise(null); // Año de ejercicio indefinido
							logInstance.trace("No podemos suponer de que año de ejercicio se trata porque tampoco está definida la medida COD_PRODUCTIV_MES");
						}
					}
				}

				// This measure is not read from CENOPE_PADI_ENEL_HIDR_MED. It is looked up in
				// CENBDM_MEDIDAS through the location whose COD_UBICACION equals the derivation
				// id. It is only reached when the derivation has a row in
				// CENOPE_PADI_ENEL_HIDR_MED.
				if(cDerivation.getCodMeasureProductivTotalEneMen() == null){
					//Buscamos la medida en la tabla CENBDM_MEDIDAS con el id_ubicacion correspondiente a la derivacion usando la tabla CENBDM_UBICACION
					long lIdUbicacion=0;
					vList = CenbdmUbicacion.search(getConnection(), "COD_UBICACION = \'"+cDerivation.getIdDerivation()+"\'", "");
					// If no location matches, lIdUbicacion stays 0 and the measure search below
					// still runs with ID_UBICACION = 0.
					if(!vList.isEmpty()){
						lIdUbicacion = ((CenbdmUbicacion)vList.get(0)).getIdUbicacion();
					}
					// Only the first row is used. It must be a monthly producibility measure of
					// the calculated origin for the total monthly energy parameter.
					vList = CenbdmMedidas.search(getConnection(),
									"ID_UBICACION = " + lIdUbicacion +
									" AND COD_PARAM = " + CenBdiShared.getBdiCodParamProdTotalEnMes()+
									" AND COD_TIPO_MEDIDA IN (" + CenBdiShared.getBdiTipoMedidaProducibilidad() +")"+
									" AND COD_ORIGEN = " + CenOpeShared.getTipoCalc().longValue()+
									" AND COD_PERIODO = " + CenOpeShared.getMeasurePeriodicityMonthly(),"");
					if(!vList.isEmpty()){
						// Si está cargada la medida
						cDerivation.setCodMeasureProductivTotalEneMen(((CenbdmMedidas)vList.get(0)).getCodMedida());
					}else{
						// COD_PROD_TOTAL_MEN no está cargado
						logInstance.trace("No existe la medida COD_PROD_TOTAL_MEN para la derivación: " + cDerivation.getIdDerivation());
						// This is the same rule as for COD_PRODUCTIV_TOTAL_ENE: with
						// COD_PRODUCTIV_MES present the derivation is taken as first year of
						// exercise, otherwise the flag is null. Because this block runs later, its
						// result overrides the one set above. This method sets the flag only to
						// true or null, never to false.
						if(cDerivation.getCodMeasureProductivMes() != null){
							cDerivation.setFirstYearExercise(new Boolean(true));
							logInstance.trace("Se considerará que es el primer año de ejercicio");
						}else{
							cDerivation.setFirstYearExercise(null); // Año de ejercicio indefinido
							logInstance.trace("No podemos suponer de que año de ejercicio se trata porque tampoco está definida la medida COD_PRODUCTIV_MES");
						}
					}
				}
				
				
				if(cDerivation.getCodMeasureCoeEnerMargProd() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCoeEnerMargProd()){
						cDerivation.setCodMeasureCoeEnerMargProd(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCoeEnerMargProd()));
					}else{
						logInstance.trace("No está definida la medida COD_COE_ENER_MARG_PROD en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureCoeEnerMargPomp() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCoeEnerMargPomp()){
						cDerivation.setCodMeasureCoeEnerMargPomp(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCoeEnerMargPomp()));
					}else{
						logInstance.trace("No está definida la medida COD_COE_ENER_MARG_POMP en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
			}
		}
			
		// AGREGAR LA DERIVACION AL VECTOR DE DERIVACIONES
		int n = getNumDerivations();

		// The snapshot is cloned before setNumDerivations is called, and the loop copies it back
		// afterwards. This keeps the first n derivations in their order and puts the new one at
		// index n. Taking the clone after the resize would copy from the resized array instead.
		if(n <= 0){
			setNumDerivations(1);
			_listDerivations[0] = cDerivation;
		}else{
			Derivation[] listDerivations = (Derivation[])_listDerivations.clone();

			// Aumentar el número de derivaciones
			setNumDerivations(n+1);
			
			// Llenando los valores del listado con los valores temporales
			int i = 0;
			for(i = 0; i < n; i++)
				_listDerivations[i] = listDerivations[i];

			// Insertar la nueva derivación al final del listado
			_listDerivations[n] = cDerivation;
		}
		logInstance.trace("Fin de adicionar derivación con id_secuencial_elementos = " + cDerivation.getIdDerivation().toString());
	}

	private Long getIdTipoRestoEnvalsePrincipalDER() {
		return _idTipoRestoEnvalsePrincipalDER;
	}
	
	private void setIdTipoRestoEnvalsePrincipalDER(
			Long idTipoRestoEnvalsePrincipalDER) {
		this._idTipoRestoEnvalsePrincipalDER = idTipoRestoEnvalsePrincipalDER;
	}

	private Long getIdTipoRestoCategTecDeriv() {
		return _idTipoRestoCategTecDeriv;
	}
	
	private void setIdTipoRestoCategTecDeriv(
			Long idTipoRestoCategTecDeriv) {
		this._idTipoRestoCategTecDeriv = idTipoRestoCategTecDeriv;
	}

	public String getCodEnumCategDerivPompaggioPuro() {
		return _codEnumCategDerivPompaggioPuro;
	}

	private void setCodEnumCategDerivPompaggioPuro(
			String codEnumCategDerivPompaggioPuro) {
		this._codEnumCategDerivPompaggioPuro = codEnumCategDerivPompaggioPuro;
	}

	private String getCodEnumCategDerivPompaggioMixtoSerbatoio() {
		return _codEnumCategDerivPompaggioMixtoSerbatoio;
	}

	private void setCodEnumCategDerivPompaggioMixtoSerbatoio(
			String codEnumCategDerivPompaggioMixtoSerbatoio) {
		this._codEnumCategDerivPompaggioMixtoSerbatoio = codEnumCategDerivPompaggioMixtoSerbatoio;
	}

	private String getCodEnumCategDerivPompaggioMixtoBacino() {
		return _codEnumCategDerivPompaggioMixtoBacino;
	}
}

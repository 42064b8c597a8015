package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracLarga;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.DateHelper;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Estructura de datos que se utiliza en el pre cálculo de las indisponibilidades hidráulicas.  
 */
public class CenOpeCalculoPIHBatchData 
{

	//**************************************************************************************
  /**
   * Componente de error del ResourceBundle para NotFound 
   */
  private final String perrorNotFound = "NotFound";

  //Constantes para indicar las posiciones en el vector que representa una medida
  
  /**
   * Posición del valor de la medida
   */
  private final int pINDEXVALUEMEASURE = 0;

  /**
   * Posición del flag que indica si la medida está bloqueada o no
   */
  private final int pINDEXFLAGVALIDMEASURE = 1;

  /**
   * Posición del código de la medida
   */
  private final int pindexCodeMeasure = 2;
  
  // Constantes para el flag que indica si una medida está bloqueada o no
  /**
   * Constante cuyo valor indica que la medida no está bloqueada
   */
  private static final String _READING_NOT_BLOCKED = "0";

  /**
   * Constante cuyo valor indica que la medida está bloqueada
   */
  private static final String _READING_BLOCKED = "1";

  /**
   * Número de derivaciones almacenadas en plistDerivations
   */
  private int pNUMDERIVATIONS = 0;
  
  /**
   * Fecha para la cual se van a obtener las medidas
   */
  private Date pdateReport = null;
  
  /**
   * La fecha inicial se asocia con la fecha del reporte con horas y minutos a 0
   */
  private Timestamp ptDateReportIni = null;
  
  /**
   * La fecha final se asocia a la fecha del reporte con horas y minutos a 23:59:59
   */
  private Timestamp ptDateReportEnd = null;
  
  /**
   * Id de tipo de resto del invaso principal de la derivación
   */
  private Long pidTipoRestoEnvalsePrincipalDER = null;
  
  /**
   * Derivations
   */
  private Derivation[] plistDerivations = null;
  
  /**
   * Collection con los resultados de las medidas asociadas a todas las derivaciones
   */
  private List presultMeasuresDerivations = null;
  
  /**
   * Id de tipo de resto _POTENZA_EFFICIENTE que se obtiene de CenOpeShared. 
   * Se utiliza para obtener la potencia eficiente de las derivaciones.
   */
  private Long pidTipoRestoPotEf = null;
  
  /**
   * Id de tipo de resto _SALTO_UTILE_LORDO que se obtiene de CenOpeShared. 
   * Se utiliza para obtener el salto util lordo cuando el tipo de cálculo de producibilidad es SALTO.
   */
  private Long pidTipoRestoSaltoUtileLordo = null;
  
  /**
   * Id de tipo de resto _TIPO_CALCOLO_PRODUCIBILITA que se obtiene de CenOpeShared. 
   * Se utiliza para obtener uno de los campos necesarios para el cálculo de la PIH.
   */
  private Long pidTipoRestoTipoCalcoloProd = null;
  
  /**
   * Id de tipo de resto _QUOTA_DI_MASSIMA_REGOLAZIONE de elementos de Tipo SERBATOIO 
   * que se obtiene de CenOpeShared.
   * Se utiliza para obtener la cota máxima de regulación cuando el tipo de cálculo de producibilidad es SALTO.
   */
  private Long pidTipoRestoQuotaMaxRegSerbatoio = null;

  /**
   * Id de tipo de resto _QUOTA_DI_MASSIMA_REGOLAZIONE de elementos de Tipo BACINO 
   * que se obtiene de CenOpeShared.
   * Se utiliza para obtener la cota máxima de regulación cuando el tipo de cálculo de producibilidad es SALTO.
   */
  private Long pidTipoRestoQuotaMaxRegBacino = null;
  
  /**
   * Id de tipo de resto _MASSIMA_PORTATA_DERIVABILE que se obtiene de CenOpeShared. 
   * Se utiliza para obtener uno de los campos necesarios para el cálculo de la PIH.
   */
  private Long pidTipoRestoMaxPortataDeriv = null;
  
  

	//**************************************************************************************
  
  /**
   * Constructor
   * @param dateReport
   * @throws CenBusinessRuleException
   * @throws InvalidRequest
   */
  public CenOpeCalculoPIHBatchData (Date dateReport) throws CenBusinessRuleException, InvalidRequest {

	  // The report date is set first so that the time window exists before any request. The type
	  // ids are read from CenOpeShared once per instance and reused in every addDerivation query.
	  this.setDateReport(dateReport);
	  
	  this.setIdTipoRestoEnvalsePrincipalDER(CenOpeShared.getTipoRestoEnvalsePrincipalDER());
	  this.setIdTipoRestoMaxPortataDeriv(CenOpeShared.getIdTipoRestoMaxPortataDeriv());
	  this.setIdTipoRestoPotEf(CenOpeShared.getIdTipoRestoPotEff());
	  this.setIdTipoRestoQuotaMaxRegBacino(CenOpeShared.getTipoRestoCotaMaxRegBAI());
	  this.setIdTipoRestoQuotaMaxRegSerbatoio(CenOpeShared.getTipoRestoCotaMaxRegSEI());
	  this.setIdTipoRestoSaltoUtileLordo(CenOpeShared.getIdTipoRestoSaltoUtileLordo());
	  this.setIdTipoRestoTipoCalcoloProd(CenOpeShared.getIdTipoRestoTipoCalcProd());
	  
	  
  }

  /**
   * Obtiene una nueva clase Derivation
   * @param idDerivation
   * @return Una nueva instancia de la Clase Derivation
   */
  
	public Derivation getNewClassDerivation (Long idDerivation) {
		
		// Derivation is an inner class, so it needs this instance. The new derivation is not added
		// to the list; addDerivation does that.
		return (new Derivation(idDerivation));
		
	}

	/**
	 * Obtiene la derivación del array plistDerivations proporcionando su id. Si no la encuentra retorna null
	 * @param idDerivation
	 * @return La Derivación del array<br>
	 * o null si no se encontró el id_secuencial_elementos de la derivación.
	 */
	public Derivation getDerivation(Long idDerivation) {
	
		// Linear search that returns the first derivation with the id, or null when the list is
		// empty or has no match.
		int i,n=0;
		
		n = this.getNumDerivations();
		
		if (n>0) {
			
			for (i=0;i<n;i++) {
				
				// Ids are compared as long values because == on two Long objects compares
				// references. idDerivation must not be null.
				if (plistDerivations[i].getIdDerivation().longValue() == idDerivation.longValue()) {
					
					//Existe
					return (plistDerivations[i]);
					
				}
				
			}
			
		}
		
		return (null);
		
		
	}
	
	/**
	 * Indica si en el Array de Derivaciones existe una derivación con id igual al proporcionado.
	 * @param idDerivation
	 * @return Un boolean con el resultado
	 */
	public boolean containsDerivation(Long idDerivation) {
		
		boolean result = false;
		
		int i,n=0;
		
		n = this.getNumDerivations();
		
		if (n>0) {
			
			for (i=0;i<n;i++) {
				
				// Compared by long value for the same reason as in getDerivation.
				if (plistDerivations[i].getIdDerivation().longValue() == idDerivation.longValue()) {
					
					//Existe
					result = true;
					return(result);
					
				}
				
			}
			
		}
		
		return (result);	
	}

	/**
	 * Añade una derivación al Array de derivationes actualizando la variable NumDeviations
	 * @param cDerivation
	 * @param h
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public void addDerivation(Derivation cDerivation, CenRqHeaderData h) 
	throws SQLException, BusinessRuleException {

		// Fills every characteristic and measure code still null on cDerivation from the database,
		// then appends it. Values already set are kept and not queried. Only a missing element row
		// is an error (BusinessRuleException with code -100). Any other absence is traced and
		// leaves the field null, which later keeps the PIH from being computed. The derivation is
		// appended even when its id is already listed, so callers check containsDerivation first.
		Derivation[] listDerivations = null;
		int i, n;
		Vector vSearch = null;
		Vector vSearch2 = null;
		String strvalor = null;
		Log l = Log.getInstance();

		l.trace("Inicio de adicionar derivación con id_secuencial_elementos = "
				+cDerivation.getIdDerivation().toString());
		
		// id_secuencial_inventario must be resolved first, because every characteristic query
		// below filters on it.
		if (cDerivation.getIdSecuencialInventario() == null) {
			
			//Obtener el id_secuencial_inventario
		  vSearch = CenbdeElementos.search(h.getConn(), "ID_SECUENCIAL_ELEMENTOS = "+cDerivation.getIdDerivation().toString(), null);

		  if (vSearch==null || vSearch.isEmpty()) {
		  	  Object[] errors = {"ID_SECUENCIAL_ELEMENTOS"};
		      throw new BusinessRuleException(((CenOpeResourceBundle)h.getErrBundle()).getString(perrorNotFound, errors), -100L);			
		  }else {
		  		
		  	// When several element rows share the id, the first row is used.
		  	cDerivation.setIdSecuencialInventario(new Long(((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario()));
		  }
				
			
		}

		// The principal invaso id must be known before QUOTA DI MASSIMA REGOLAZIONE, which is read
		// from that invaso's own element.
		if (cDerivation.getIdInvasoPrinc() == null) {
			
			//Obtener el invaso principal
			vSearch = CenbdeValorCaracTipo.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoEnvalsePrincipalDER().toString()
					+" AND ID_SECUENCIAL_INVENTARIO = "+cDerivation.getIdSecuencialInventario().toString(), null);

			// new Long on the stored text accepts only integer digits. A decimal text such as
			// "12.5" throws NumberFormatException and aborts the add.
			if (vSearch!=null && !vSearch.isEmpty()) {

				//Hay un resultado
				cDerivation.setIdInvasoPrinc(new Long(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
	
			}
			else {

				//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
				l.trace("No está definido el invaso principal de la derivación");

			}
			
		}
		
		if (cDerivation.getValueCaracTecPotEf() == null) {

			//Obtiene la potencia eficiente
			vSearch = CenbdeValorCaracTipo.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoPotEf().toString()+" AND ID_SECUENCIAL_INVENTARIO = "+cDerivation.getIdSecuencialInventario().toString(), null);

			// POTENZA EFFICIENTE must also be stored as integer text, for the same reason as
			// above.
			if (vSearch!=null && !vSearch.isEmpty()) {

				//Hay un resultado
				cDerivation.setValueCaracTecPotEf(new Long(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
	
			} else {
				//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
				l.trace("No está definida la característica técnica POTENZA EFFICIENTE de la derivación");
			}	
			
		}

		if (cDerivation.getValueCaracTecSaltoUtileLordo() == null) {
			
			//Obtiene el salto útil lordo
			vSearch = CenbdeValorCaracTipo.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoSaltoUtileLordo().toString()+" AND ID_SECUENCIAL_INVENTARIO = "+cDerivation.getIdSecuencialInventario().toString(), null);

			// The text is parsed as stored. Only the QUOTA value below has a decimal comma turned
			// into a point, so a value written "12,5" here throws NumberFormatException.
			if (vSearch!=null && !vSearch.isEmpty()) {

				//Hay un resultado
				cDerivation.setValueCaracTecSaltoUtileLordo(new Double(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));

			} else {

				//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
				l.trace("No está definida la característica técnica SALTO UTILE LORDO de la derivación");

			}		
			
		}

		
		if (cDerivation.getValueCaracTecTipoCalcoloProd() == null) {
			
			vSearch = CenbdeValorCaracLarga.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoTipoCalcoloProd().toString()+" AND ID_SECUENCIAL_INVENTARIO = "+cDerivation.getIdSecuencialInventario().toString(), null);

			if (vSearch!=null && !vSearch.isEmpty()) {

				//Hay un resultado
				cDerivation.setValueCaracTecTipoCalcoloProd(new Long(((CenbdeValorCaracLarga)vSearch.get(0)).getValorCaracteristica()));

			} else {

				//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
				l.trace("No está definida la característica técnica TIPO DI CALCOLO PRODUCIBILITÀ de la derivación");

			}	
			
		}
		
		// The maximum regulation level is read from the principal invaso's inventory, not the
		// derivation's. The characteristic type depends on whether that element is a SERBATOIO or
		// a BACINO. Without a principal invaso nothing is traced and the value stays null.
		if (cDerivation.getValueCaracTecQuotaMaxReg() == null) {
				
			//Obtiene el invaso principal
			
			if (cDerivation.getIdInvasoPrinc() != null) {
				
				vSearch = CenbdeElementos.search(h.getConn(), "ID_SECUENCIAL_ELEMENTOS = "+cDerivation.getIdInvasoPrinc().toString(), null);

				// Any element type other than SERBATOIO or BACINO leaves vSearch2 as the empty
				// vector created here, so it is traced as an undefined characteristic.
				if (vSearch!=null && !vSearch.isEmpty()) {

					//Hay un resultado
					vSearch2 = new Vector();

					//Busca máxima quota de regulación dependiendo el tipo de invaso principal	 
					if (((CenbdeElementos)vSearch.get(0)).getCodTipoElemento().equals(CenOpeShared.getCodTipoElementoSerbatoio())) {

						//El invas principal es de tipo SERBATOIO
						vSearch2 = CenbdeValorCaracTipo.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoQuotaMaxRegSerbatoio().toString()+" AND ID_SECUENCIAL_INVENTARIO = "+((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario()
								, null);

					} else if (((CenbdeElementos)vSearch.get(0)).getCodTipoElemento().equals(CenOpeShared.getCodTipoElementoBacino())) {

						//El invas principal es de tipo BACINO
						vSearch2 = CenbdeValorCaracTipo.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoQuotaMaxRegBacino().toString()+" AND ID_SECUENCIAL_INVENTARIO = "+((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario()
								, null);

					}
					
					//En vSearch2 ya se tiene la búsqueda. Si está vacío es porque no existe la característica.
					if (vSearch2!=null && !vSearch2.isEmpty()) {

					  //Hay un resultado
						strvalor = ((CenbdeValorCaracTipo)vSearch2.get(0)).getValorCaracteristica();

						//En caso que tenga una coma como separador de decimal se pone el punto decimal

						strvalor = strvalor.replace(',','.');

						// The decimal comma was turned into a point because Double parsing accepts
						// only the point, so "498,5" is read as 498.5.
						cDerivation.setValueCaracTecQuotaMaxReg(new Double(strvalor));

					} else {

						//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
						l.trace("No está definida la característica técnica QUOTA DI MASSIMA REGOLAZIONE de la derivación");

					}
					
					
				} else {

					//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
					l.trace("El elemento parametrizaco como invaso principal no existe");
				}
				
			}
			
		}		
		
		if (cDerivation.getValueCaracTecMaxPortataDeriv() == null) {	

			//Obtiene la máxima portata derivabile
			vSearch = CenbdeValorCaracTipo.search(h.getConn(), "ID_TIPO_RESTO = "+this.getIdTipoRestoMaxPortataDeriv().toString()+" AND ID_SECUENCIAL_INVENTARIO = "+cDerivation.getIdSecuencialInventario().toString(), null);

			if (vSearch!=null && !vSearch.isEmpty()) {

			  //Hay un resultado
				cDerivation.setValueCaracTecMaxPortataDeriv(new Double(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));

			} else {

				//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
				l.trace("No está definida la característica técnica MASSIMA PORTATA DERIVABILE de la derivación");

			}			
			
		}
		
		// The three measure codes come from one CENOPE_PADI_ENEL_HIDR_MED row keyed by the
		// derivation id. The table is queried only when at least one code is missing, and each
		// code is filled only if it is still null and set in that row. When no row exists nothing
		// is traced.
		if (cDerivation.getCodMeasureCotaMedDeriv() == null || cDerivation.getCodMeasureIndispHidra() == null || cDerivation.getCodMeasureCotaMedDescar() == null) {

			vSearch = CenopePadiEnelHidrMed.search
			(h.getConn(), "COD_NODO_HIDR_ASOCIADO = "+cDerivation.getIdDerivation().toString(), null);
			
          if (vSearch!=null && !vSearch.isEmpty()) {

          	// The else trace also runs when the code was already set on the derivation.
          	if ( (cDerivation.getCodMeasureCotaMedDeriv() == null) && (!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCotaMedDeriva()) ) {

          		cDerivation.setCodMeasureCotaMedDeriv(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCotaMedDeriva()));

          	} else {
          		//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
          		l.trace("No está definida la medida Cota Med Deriva");

          	}
				
          	if ( (cDerivation.getCodMeasureCotaMedDescar() == null) && (!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCotaMedDescar()) ) {

          		cDerivation.setCodCotaMedDescar(
          				new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCotaMedDescar())
          		);

          	} else {
          		//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
	          	l.trace("No está definida la medida Cota Med Descar");

          	}          	
				
          	if ( (cDerivation.getCodMeasureIndispHidra() == null) && (!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodPih()) ) {

          		cDerivation.setCodMeasureIndispHidra(
          				new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodPih())
          		);
              	
          	} else {
          		//No se validará pero se avisará en el log para ver cuál no se calculó el rendimiento
          		l.trace("No está definida la medida Indisponibilità idraulica");
          	}          	
    		
          	
          }
			
		}		

		//Adiciona la derivación al array de derivaciones
		n = this.getNumDerivations();

		// setNumDerivations(1) already allocates a one-slot array, so only slot 0 needs filling.
		if (n<=0) {

			this.setNumDerivations(1);
			plistDerivations[0] = cDerivation;

		}
		else {

			// setNumDerivations replaces plistDerivations with a new empty array, so the old
			// entries must be cloned first and copied back. Growing by one on each add means the
			// k-th add copies k-1 references: ten adds copy 45 in all.
			listDerivations = plistDerivations.clone();

			this.setNumDerivations(n+1);

			//Copia al plistDerivations los elementos del listDerivations
			for (i=0;i<n;i++) {
					plistDerivations[i] = listDerivations[i];
			}

			// The new derivation goes last. The order of adding is the order in which derivations
			// are requested and calculated.
			plistDerivations[n] = cDerivation;

		}
		
		l.trace("Fin de adicionar derivación con id_secuencial_elementos = "
				+cDerivation.getIdDerivation().toString());
		
  }

	//**************************************************************************************
	//Métodos get y set de los atributos privados

  private Long getIdTipoRestoEnvalsePrincipalDER() {
	return pidTipoRestoEnvalsePrincipalDER;
  }
  
  private void setIdTipoRestoEnvalsePrincipalDER(Long idTipoRestoEnvalsePrincipalDER) {
	pidTipoRestoEnvalsePrincipalDER = idTipoRestoEnvalsePrincipalDER;
  }

  private Long getIdTipoRestoPotEf() {
	return pidTipoRestoPotEf;
  }
  
  private void setIdTipoRestoPotEf(Long idTipoRestoPotEf) {
	pidTipoRestoPotEf = idTipoRestoPotEf;
  }

  private Long getIdTipoRestoSaltoUtileLordo() {
	return pidTipoRestoSaltoUtileLordo;
  }
  
  private void setIdTipoRestoSaltoUtileLordo(Long idTipoRestoSaltoUtileLordo) {
	pidTipoRestoSaltoUtileLordo = idTipoRestoSaltoUtileLordo;
  }

  private Long getIdTipoRestoTipoCalcoloProd() {
	return pidTipoRestoTipoCalcoloProd;
  }
  
  private void setIdTipoRestoTipoCalcoloProd(Long idTipoRestoTipoCalcoloProd) {
	pidTipoRestoTipoCalcoloProd = idTipoRestoTipoCalcoloProd;
  }

  private Long getIdTipoRestoQuotaMaxRegSerbatoio() {
	return pidTipoRestoQuotaMaxRegSerbatoio;
  }
  
  private void setIdTipoRestoQuotaMaxRegSerbatoio(Long idTipoRestoQuotaMaxRegSerbatoio) {
	pidTipoRestoQuotaMaxRegSerbatoio = idTipoRestoQuotaMaxRegSerbatoio;
  }
  
  private Long getIdTipoRestoMaxPortataDeriv() {
	return pidTipoRestoMaxPortataDeriv;
  }
  
  private void setIdTipoRestoMaxPortataDeriv(Long idTipoRestoMaxPortataDeriv) {
	pidTipoRestoMaxPortataDeriv = idTipoRestoMaxPortataDeriv;
  }
  
  private Long getIdTipoRestoQuotaMaxRegBacino() {
	return pidTipoRestoQuotaMaxRegBacino;
  }
  
  private void setIdTipoRestoQuotaMaxRegBacino(Long idTipoRestoQuotaMaxRegBacino) {
	pidTipoRestoQuotaMaxRegBacino = idTipoRestoQuotaMaxRegBacino;
  }  
  
  
  /**
   * Retorna la fecha del día en la cual se desea realizar el calculo
   * @return La fecha actual del reporte que se desea para realizar
   *         el cálculo de la PIH.
   */
  private Date getDateReport() {
		return pdateReport;
  }
  
  /**
   * Asigna la fecha actual del calculo haciendo las otras
   * conversiones necesarias.
   * @param dateReport
   */
  private void setDateReport(Date dateReport) {
	
	// Builds the day window from 00:00:00.000 to 23:59:59.000 of the report date, in the default
	// time zone of Calendar.getInstance. A report date at 15:30 gives those two times on the same
	// day. Readings are requested between these two timestamps.
	pdateReport = dateReport;
	
	Calendar cCalendar = Calendar.getInstance();
	// dateReport must not be null. Calendar.setTime reads it, so a null date makes the constructor
	// throw NullPointerException.
	cCalendar.setTime(dateReport);

	//No se toman en cuenta las horas ni los minutos de la fecha DATE
	//Se coloca todo en 0 para obtener el valor equivalente de los TIMESTAMP

	cCalendar.set(Calendar.HOUR_OF_DAY,0);
	cCalendar.set(Calendar.MINUTE,0);
	cCalendar.set(Calendar.SECOND,0);
	cCalendar.set(Calendar.MILLISECOND,0);
	ptDateReportIni = new Timestamp(cCalendar.getTime().getTime());
	
	// The same calendar is reused, so the day stays and only the time moves. With milliseconds at
	// 0, the last 999 ms of the day fall outside the window.
	cCalendar.set(Calendar.HOUR_OF_DAY,23);
	cCalendar.set(Calendar.MINUTE,59);
	cCalendar.set(Calendar.SECOND,59);
	cCalendar.set(Calendar.MILLISECOND,0);
	ptDateReportEnd = new Timestamp(cCalendar.getTime().getTime());	
	
	//actualiza el calendario al día anterior
	cCalendar.add(Calendar.DAY_OF_MONTH,-1);
	cCalendar.set(Calendar.HOUR_OF_DAY,0);
	cCalendar.set(Calendar.MINUTE,0);
	cCalendar.set(Calendar.SECOND,0);
	cCalendar.set(Calendar.MILLISECOND,0);
	
	
  }
  
	/**
	 * Retorna un List con los resultados obtenidos de todas las derivaciones.
	 * @return
	 */
  
	private List getResultMeasuresDerivations() {
	
		return presultMeasuresDerivations;
	
	}
  
  /**
	 * Obtiene en resultMeasures el resultado de las medidas de todas las derivaciones que se almacenan en plistDerivations
	 * @param h
	 * @throws BusinessRuleException
	 */
  
  private void obtainResultMeasuresDerivations(CenRqHeaderData h) throws BusinessRuleException {

  	// Builds one request per present COTA_MED_DERIV and COTA_MED_DESCAR code over the report-day
  	// window and sends all of them in a single helper call. The COD_PIH code is not requested. The
  	// result is null rather than empty when nothing was requested or returned, and callers test
  	// for null.
  	List listMeasures = new ArrayList();
  	
  	Long codMeasure = null;

  	int i = 0;
  	
  	int n = 0;
  	
  	Log l = Log.getInstance();

  	CenBdiMeasureReadingsRequestData measureData = null;
  	
  	l.trace("Inicio de obtainResultMeasuresDerivations() (solicitud de medidas para las derivaciones)");
  	
  	n = this.getNumDerivations();
  
  	if (n<=0) {

  		//No existen medidas a solicitar
  		l.trace("Fin de obtainResultMeasuresDerivations() porque no existen derivaciones");
 
  		return;
  		
  	}

  	for (i=0;i<n;i++) {
  		
  		codMeasure = this.getListDerivations()[i].getCodMeasureCotaMedDeriv();
  		
			if (codMeasure != null) {

				l.trace("Se solicitará medida COD_PORTATA_MEDIA_DERIV para el código "+codMeasure.toString());
			
			  // A new request object for each code, since reusing one would leave every list entry
			  // pointing at the last code set. initAll runs before the fields are set.
			  measureData = new CenBdiMeasureReadingsRequestData();
			
			  measureData.initAll();
			  measureData.setMeasureCode(codMeasure);
			  measureData.setIniDate(ptDateReportIni);
			  measureData.setEndDate(ptDateReportEnd);
			 
			  //se almacenan las medidas
			  listMeasures.add(measureData);
  			
			}

			codMeasure = this.getListDerivations()[i].getCodMeasureCotaMedDescar();
			
			if (codMeasure != null) {

				l.trace("Se solicitará medida COD_COTA_MED_DESCAR para el código "+codMeasure.toString());
			  
			  measureData = new CenBdiMeasureReadingsRequestData();
			
			  measureData.initAll();
			  measureData.setMeasureCode(codMeasure);
			  measureData.setIniDate(ptDateReportIni);
			  measureData.setEndDate(ptDateReportEnd);
			 
			  //se almacenan las medidas
			  listMeasures.add(measureData);
  			
			}  		
  		

  	}

  	//ahora llamamos al helper para obtener los resultados de las medidas
  	if (!listMeasures.isEmpty()) {

  		l.trace("Se llama para obtener "+listMeasures.size()+" medidas");
  		Log.getInstance().trace("CenOpeCalculoPIHBatchData - "+h.getUser());
  		// The cast relies on listMeasures being an ArrayList, as it is declared above.
  		this.presultMeasuresDerivations = CenBdiMeasureReadingsHelper.getMeasurementReadings(h, (ArrayList)listMeasures, false);
  		l.trace("Se obtienen "+presultMeasuresDerivations.size()+" medidas");
  		
  		// An empty answer is stored as null, so the next calculation requests the readings again.
  		if (presultMeasuresDerivations.isEmpty()) {
  			
  			l.trace("Fin de obtainResultMeasuresDerivations() (solicitud de medidas para las derivaciones)");
  			presultMeasuresDerivations = null;
  			return;
  			
  		}

  	}
  	else {
  		
  		l.trace("No se llamará para obtener medidas");
  		presultMeasuresDerivations = null;
  		
  	}

  	l.trace("Fin de obtainResultMeasuresDerivations() (solicitud de medidas para las derivaciones)");
  	
  }

  /**
   * Obtiene la lista de derivaciones que está almacenada en ESTA clase
   * @return Una lista de derivaciones
   */  
  public Derivation[] getListDerivations() {
	return plistDerivations;
  }
  
  /**
   * Obtiene el número de derivaciones almacenado en plistDerivations
   * Si no existen derivaciones el valor retornado es 0
   * @return Una valor entero con el número de derivaciones
   */
  public int getNumDerivations() {
  	return pNUMDERIVATIONS;
  }
  
  /**
   * Establece el número de derivaciones almacenado en plistDerivations
   * @param lNUMDERIVATIONS
   */
  private void setNumDerivations(int lNUMDERIVATIONS) {
  	// Any positive count allocates a new empty array and drops the old entries, and a count of 0
  	// or less sets the list to null. Callers that grow the list copy the entries themselves.
  	pNUMDERIVATIONS = lNUMDERIVATIONS;
  	
  	//Crea un vector con el número de derivaciones
  	if (pNUMDERIVATIONS > 0) {
  		
  		plistDerivations = new Derivation[pNUMDERIVATIONS];
  		
  	}
  	else {
  		
  		plistDerivations = null;
  		
  	}
  	
  }
  
  /**
   * Obtiene un List con la información relativa a una medida. Las posiciones que se retornan son las siguientes:
   * Posición 0 : el valor de la medida
   * Posición 1 : si la medida está bloqueada o no. Puede tener un 1 (bloqueada) o un 0 (no bloqueada)
   * Posición 2 : el código de la medida
   * 
   * Se toma la primera medida del código indicado cuya fecha difiere de dateMeasure, en valor absoluto,
   * en numDaysDifferenceWithDateMeasure días.
   * 
   * @param resultMeasures
   * @param dateMeasure
   * @param numDaysDifferenceWithDateMeasure
   * @param codMeasure
   * @return un List con la información relativa a una medida o null si no se encontró:<br>
   *         - Posición 0 (pINDEXVALUEMEASURE): el valor de la medida<br>
   *         - Posición 1 (pINDEXFLAGVALIDMEASURE): si la medida está bloqueada o no. Puede tener un 1 (bloqueada) o un 0 (no bloqueada)<br>
   *         - Posición 2 (pindexCodeMeasure): el código de la medida
   */
	private List getValueMeasure(List 
			resultMeasures, 
			Date dateMeasure, 
			long numDaysDifferenceWithDateMeasure,  //=0, =1, =2,...
	    long codMeasure) 
	throws SQLException, BusinessRuleException, InvalidRequest {
	
		// A null or empty list returns null without logging, the same result as no match.
		if (resultMeasures == null || resultMeasures.isEmpty()) {
			
			//No existen medidas, se retorna null
			return (null);
			
		}
		
		int numElements = resultMeasures.size();
		
		int intContMeasure;
		long lNumDays;
		boolean enc = false;
		
		CenBdiMeasureReadingsValuesData value = null;
  	
		List measureValueAndValidAndCode = null;
  	
  	//Optimización
  	String szCodeBlocked = CenBdiShared.getValAttrBlockedMeasurement();
  	
  	Log l = Log.getInstance();
  	
  	l.trace("Inicio de getValueMeasure()");

		// The first reading in list order wins: it must match the code and lie exactly
		// numDaysDifferenceWithDateMeasure days from dateMeasure in absolute value. Later readings
		// of the same code and day are ignored.
		for (intContMeasure=0;intContMeasure<numElements;intContMeasure++) {
 			
 			value = (CenBdiMeasureReadingsValuesData)resultMeasures.get(intContMeasure);
 			
 			if (codMeasure == value.getMeasureCode()) {
 				
 				//obtengo número de días de diferencia 
 				lNumDays = Math.abs(DateHelper.getNumDaysBetweenDates
 						(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());

 				// The slots are added in ascending order 0, 1, 2. ArrayList.add(index, e) throws
 				// IndexOutOfBoundsException when index exceeds the current size, so the position
 				// constants must stay 0, 1 and 2. A null blocking code counts as not blocked. Only
 				// the code equal to CenBdiShared.getValAttrBlockedMeasurement() counts as blocked.
 				if (lNumDays == numDaysDifferenceWithDateMeasure) {
 					
 					//Se inicializa el vector que almacena la medida
 					measureValueAndValidAndCode = new ArrayList();
 					
 					//Se almacena todo en la posición respectiva
 					
 					//valor de la medida
 					measureValueAndValidAndCode.add(pINDEXVALUEMEASURE,new Double(value.getValue()));

 					
 					// flag de bloqueo de la medida
 					if (value.getCodFlagBloqueoMeIsNull())
 						measureValueAndValidAndCode.add(pINDEXFLAGVALIDMEASURE,_READING_NOT_BLOCKED);
 					else if (value.getCodFlagBloqueoMe().equals(szCodeBlocked))
 						measureValueAndValidAndCode.add(pINDEXFLAGVALIDMEASURE,_READING_BLOCKED);
 					else
 						measureValueAndValidAndCode.add(pINDEXFLAGVALIDMEASURE,_READING_NOT_BLOCKED);
 						
 					//código de la medida
 					measureValueAndValidAndCode.add(pindexCodeMeasure,new Long(codMeasure));
 							
 					enc = true;
 					
 					//SE ENCONTRO LA MEDIDA, NO SE NECESITA CONTINUAR ITERANDO
 					break;
 					
 				} 
 				
 			}
 			
 		}
			
		if (enc==true) {
			
			l.trace("Se obtuvo medida para el código "+codMeasure);
			l.trace("measureValueAndValidAndCode.size() = "+measureValueAndValidAndCode.size());
			l.trace("Measure - Value = "+((Double)measureValueAndValidAndCode.get(pINDEXVALUEMEASURE)).toString());
			l.trace("Measure - Flag Valid = "+((String)measureValueAndValidAndCode.get(pINDEXFLAGVALIDMEASURE)));
			l.trace("Measure - Code = "+((Long)measureValueAndValidAndCode.get(pindexCodeMeasure)).toString());
			
		}
		else {
			
			l.trace("No Se obtuvo medida para el código "+codMeasure);
			
		}
		
		l.trace("Fin de getValueMeasure()");

		return (measureValueAndValidAndCode);
      	
  }
	
 /**
  * Obtiene un List con la información relativa al promedio de las medidas. Las posiciones que se retornan son las siguientes:
  * Posición 0 : el promedio de los valores de la medida
  * Posición 1 : si la primera medida tomada está bloqueada o no. Puede tener un 1 (bloqueada) o un 0 (no bloqueada)
  * Posición 2 : el código de la medida
  * 
  * Se promedian las medidas del código indicado cuya fecha difiere de dateMeasure, en valor absoluto,
  * en numDaysDifferenceWithDateMeasure días.
  * Si signMeasure es '+' solo se toman los valores mayores o iguales a 0, si es '-' solo los menores a 0
  * y con cualquier otro valor se toman todos.
  * 
  * @param resultMeasures
  * @param dateMeasure
  * @param numDaysDifferenceWithDateMeasure
  * @param codMeasure
  * @param signMeasure
  * @return  un List con la información relativa al promedio de las medidas o null si no se encontró ninguna
  */
	private List getValueMeasureAverage(List 
			resultMeasures, 
			Date dateMeasure, 
			long numDaysDifferenceWithDateMeasure,  //=0, =1, =2,...
	    long codMeasure,
	    char signMeasure)
	throws SQLException, BusinessRuleException, InvalidRequest {
  	
		if (resultMeasures == null || resultMeasures.isEmpty()) {
			
			//No existen medidas, se retorna null
			return (null);
			
		}  	
  	
  	int numElements = resultMeasures.size();
  	
  	int intContMeasure;
  	long lNumDays;
  	boolean enc = false;
  	
  	double sumMeasures = 0;
  	double numData = 0;
  	
  	CenBdiMeasureReadingsValuesData value = null;
  	
  	List measureValueAndValidAndCode = null;
  	
  	//Optimización
  	String szCodeBlocked = CenBdiShared.getValAttrBlockedMeasurement();
    
  	Log l = Log.getInstance();
  	
  	l.trace("Inicio de getValueMeasureAverage()");

		// Sign rule: with '+' only values of 0 or more count, so 0 is included. With '-' only
		// values below 0 count. Any other character, such as the ' ' passed by the callers, counts
		// every value. Example: same-day readings 10, 12 and 17 average to 13. With '+', readings
		// 4, -2 and 6 average to 5.
		for (intContMeasure=0;intContMeasure<numElements;intContMeasure++) {
 			
 			value = (CenBdiMeasureReadingsValuesData)resultMeasures.get(intContMeasure);
 			
 			if (codMeasure == value.getMeasureCode()) {
 				
 				//obtengo número de días de diferencia 
 				lNumDays = Math.abs(DateHelper.getNumDaysBetweenDates
 						(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
 				
 				if (lNumDays == numDaysDifferenceWithDateMeasure) {
 					
 					//Se obtiene el valor dependiendo de si procede o no el signo
 					if (signMeasure == '+' && value.getValue() >= 0) {

 						sumMeasures += value.getValue();
 						numData++;
 						enc = true;

 					}
 					else {
 						if (signMeasure == '-' && value.getValue() < 0) {
 							
 		 					sumMeasures += value.getValue();
 		 					numData++;
 		 					enc = true;
 		 					
 						}
 						else {
 							
	 						if (signMeasure != '+' && signMeasure != '-') {

	 		 					sumMeasures += value.getValue();
	 		 					numData++;
	 		 					enc = true;
	 		 					
	 						}
 							
 						}
 						
 					}
 					
 					
 					// The result list is built only once, on the first reading included, with 0 as
 					// a placeholder value. The blocking flag therefore reflects that first reading
 					// only, not the other readings in the average.
 					if (enc && measureValueAndValidAndCode==null) {
 						
 	 					//Se inicializa el vector que almacena la medida
 	 					measureValueAndValidAndCode = new ArrayList();
 	 					
 	 					//Se almacena todo en la posición respectiva
 	 					
 	 					//valor de la medida
 	 					measureValueAndValidAndCode.add(pINDEXVALUEMEASURE,new Double(0));

 	 					
 	 					// flag de bloqueo de la medida
 	 					if (value.getCodFlagBloqueoMeIsNull())
 	 						measureValueAndValidAndCode.add(pINDEXFLAGVALIDMEASURE,_READING_NOT_BLOCKED);
 	 					else if (value.getCodFlagBloqueoMe().equals(szCodeBlocked))
 	 						measureValueAndValidAndCode.add(pINDEXFLAGVALIDMEASURE,_READING_BLOCKED);
 	 					else
 	 						measureValueAndValidAndCode.add(pINDEXFLAGVALIDMEASURE,_READING_NOT_BLOCKED);
 	 						
 	 					//código de la medida
 	 					measureValueAndValidAndCode.add(pindexCodeMeasure,new Long(codMeasure));
 	 							
 	 					
 						
 					}

 					
 				} 
 				
 			}
 			
 		}
			
      //Se calcula el promedio
			
      if (enc) {
      	
      	//retira el valor en posición 0 y coloca el promedio
      	measureValueAndValidAndCode.remove(pINDEXVALUEMEASURE);
      	
      	// numData is at least 1 whenever enc is true, so this division never divides by zero.
      	measureValueAndValidAndCode.add(pINDEXVALUEMEASURE,new Double(sumMeasures / numData));

      	l.trace("Se obtuvo medida para el código "+codMeasure);
      	l.trace("measureValueAndValidAndCode.size() = "+measureValueAndValidAndCode.size());
      	l.trace("Measure - Value = "+((Double)measureValueAndValidAndCode.get(pINDEXVALUEMEASURE)).toString());
      	l.trace("Measure - Flag Valid = "+((String)measureValueAndValidAndCode.get(pINDEXFLAGVALIDMEASURE)));
      	l.trace("Measure - Code = "+((Long)measureValueAndValidAndCode.get(pindexCodeMeasure)).toString());
      	
      }
      else {
      	
    		l.trace("No se obtuvo medida para el código "+codMeasure);
      	
      }

      l.trace("Fin de getValueMeasureAverage()");
      
      return (measureValueAndValidAndCode);
    	
  }	
	
  /**
   * Método que realiza el cálculo de las indisponibilidades hidráulicas para la fecha para la cual cual se
   * generó la instancia actual de ESTA clase CenOpeCalculoPIHBatchData.
   */
  public void calculateMeasurementIndispHidra(CenRqHeaderData h) 
  throws BusinessRuleException, SQLException, InvalidRequest {
  	
  	Double dPIH = null;
  	
  	Long lPotEff = null;
  	
  	Double dSutil = null;
  	
  	Double dHcorr = null;
  	
  	Double dHMaxReg = null;
  	
  	Double dQutil = null;
  	
  	Double dQcorr = null;
  	
  	Double dAux = null;
  	
  	Double dCotaMedDeriv = null; 
  	
  	Double dCotaMedDescar = null;
  	
  	int i,n;
  	
  	//Código de la medida
  	Long codMeasure = null;
  	
  	//Vector que se obtiene con cada una de las medidas
  	List measureValueAndValidAndCode = null;
  	
  	//Valor de la medida en la fecha del reporte
  	Double valueMeasureDateReport = null;
  	
  	Derivation cDerivation = null;
  	
  	Log l = Log.getInstance();
  	
  	l.trace("Inicio de calculateMeasurementIndispHidra() ");
  	
  	// Readings are fetched once and reused for every derivation. A null result, when nothing was
  	// requested or nothing came back, makes the next call request them again.
  	if (getResultMeasuresDerivations() == null) {
  		
  		//Se obtiene el resultado de las medidas para todas las derivaciones y se almacena en resultMeasures
  		this.obtainResultMeasuresDerivations(h);
  		
  	}
  	
  	n = this.getNumDerivations();
  	
		for (i=0;i<n;i++) {
		  
			//iteración por las derivaciones
			cDerivation = this.getListDerivations()[i];

			//Si cDerivation.getValueMeasureCotaMedDerivIsIndefinite() es null o false se debe
			//hacer el cálculo de la cota media de derivación, de lo contrario no es necesario
			if (cDerivation.getValueMeasureCotaMedDerivIsIndefinite() == null || cDerivation.getValueMeasureCotaMedDerivIsIndefinite().booleanValue() == false) {

				//obtener el código de la medida COD_COTA_MED_DERIV
				codMeasure = cDerivation.getCodMeasureCotaMedDeriv();
				
				if (codMeasure!=null) {
					
					valueMeasureDateReport = null;
					
					// Only readings dated on the report day itself (a difference of 0 days) are
					// used. A result without all three slots is ignored and the stored value stays
					// as it was.
					measureValueAndValidAndCode = this.getValueMeasure
					(getResultMeasuresDerivations(), 
							getDateReport(),
							0,
					    codMeasure);
					
					//la posición 0 es la que tiene el valor que se desea
					if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
						
						valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(pINDEXVALUEMEASURE);
						 
						cDerivation.setValueMeasureCotaMedDeriv(valueMeasureDateReport);
	    				
					}
					
				}
				
				// The indefinite flag is set only while it is still null, so the first run decides
				// it. Once it is true, later runs skip this measure. Once it is false, later runs
				// look the measure up again and may overwrite the stored value.
				if (cDerivation.getValueMeasureCotaMedDerivIsIndefinite() == null)
					cDerivation.setValueMeasureCotaMedDerivIsIndefinite(new Boolean((cDerivation.getValueMeasureCotaMedDeriv() == null)));
				
			}
			
			//Si cDerivation.getValueMeasureCotaMedDescarIsIndefinite() es null o false se debe
			//hacer el cálculo de la cota media de descarga, de lo contrario no es necesario
			if (cDerivation.getValueMeasureCotaMedDescarIsIndefinite() == null || cDerivation.getValueMeasureCotaMedDescarIsIndefinite().booleanValue() == false) {

  			//obtener el código de la medida COD_COTA_MED_DESCAR
  			codMeasure = cDerivation.getCodMeasureCotaMedDescar();
  			
  			if (codMeasure!=null) {
  				
  				valueMeasureDateReport = null;
  				
	  			measureValueAndValidAndCode = this.getValueMeasure
					(getResultMeasuresDerivations(), 
							getDateReport(),
							0,
					    codMeasure);
					
					//la posición 0 es la que tiene el valor que se desea
					if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
						
						valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(pINDEXVALUEMEASURE);
						 
						cDerivation.setValueMeasureCotaMedDescar(valueMeasureDateReport);
	    				
					}
					
  			}
  			

  			// Same rule as for COTA_MED_DERIV: only the first run sets the flag. A true flag stops
  			// later lookups of COTA_MED_DESCAR.
  			if (cDerivation.getValueMeasureCotaMedDescarIsIndefinite() == null)
  				cDerivation.setValueMeasureCotaMedDescarIsIndefinite(new Boolean((cDerivation.getValueMeasureCotaMedDescar() == null)));
  			
			}
			
			dPIH = null;
			
			// The calculation type is compared by long value with the SALTO and PORTATA values
			// from CenOpeShared. A null type, or any other value, leaves dPIH null for this
			// derivation.
			if (cDerivation.getValueCaracTecTipoCalcoloProd()!= null && cDerivation.getValueCaracTecTipoCalcoloProd().longValue() == CenOpeShared.getValorCaracTipoProdSalto().longValue()) {
				
				//El tipo de cálculo es SALTO
				//Obtiene los campos necesarios para el cálculo de la PIH

				
				//POTENZA EFFICIENTE
				lPotEff = cDerivation.getValueCaracTecPotEf();

				//SALTO UTILE LORDO
				dSutil = cDerivation.getValueCaracTecSaltoUtileLordo();
				
				//cota del invaso principal d la derivación para la fecha del reporte
				dHcorr = cDerivation.getValueQuotaAveInvPrincDerivDateReport();
				
				//Quota di Massima Regolazione 
				dHMaxReg = cDerivation.getValueCaracTecQuotaMaxReg();
				
				// SALTO formula: PIH = PotEff * (1 - ((Sutil + Hcorr - HMaxReg) / Sutil)^1.5).
				// Example: PotEff 50, Sutil 100, Hcorr 490, HMaxReg 500 give (100 + 490 - 500) /
				// 100 = 0.9, then 0.9^1.5 ≈ 0.8538, 1 - 0.8538 = 0.1462 and 50 * 0.1462 ≈ 7.31,
				// which is stored as 7. When Hcorr equals HMaxReg the ratio is 1 and the PIH is 0.
				// Hcorr is set only by calculateVarInvAndQuotaAveInvPrincDerivDateReport, so that
				// method must run on each derivation before this one. Otherwise Hcorr is null and
				// this branch computes nothing.
				if (lPotEff != null && dSutil != null && dHcorr != null && dHMaxReg != null) {
					
					//Realiza el cálculo solo si todos los campos tienen valores
					
					//dPIH = lPotEff * (1 - ((dSutil + dHcorr - dHMaxReg)/dSutil)^(3/2))
					dAux = new Double(
							dSutil.doubleValue() + dHcorr.doubleValue() - dHMaxReg.doubleValue()
									  );
					
					// A Sutil of 0 makes this quotient infinite or NaN.
					dAux = new Double(
										dAux.doubleValue()/dSutil.doubleValue()
												);
					
					// The cast applies to 3 before the division, so the exponent is 1.5 and not
					// the integer 1 that 3/2 would give. With a negative base Math.pow returns
					// NaN, and that NaN goes on through the rounding below.
					dAux = new Double
					(Math.pow(dAux.doubleValue(),(double)3/2)
							   );					

					dAux = new Double
					(1-dAux.doubleValue()
							   );
					
					dAux = new Double
					(lPotEff.doubleValue() * dAux.doubleValue()
							   );					
					
					dPIH = dAux;	
					
				}
				
			}
			else {
				
				if (cDerivation.getValueCaracTecTipoCalcoloProd()!= null && cDerivation.getValueCaracTecTipoCalcoloProd().longValue() == CenOpeShared.getValorCaracTipoProdPortata().longValue()) {

					//El tipo de cálculo es PORTATA
					//Obtiene los campos necesarios para el cálculo de la PIH
					
					//POTENZA EFFICIENTE
					lPotEff = cDerivation.getValueCaracTecPotEf();
					
					//MASSIMA PORTATA DERIVABILE
					dQutil = cDerivation.getValueCaracTecMaxPortataDeriv();
					
					//Se suman las dos medidas; la que no exista cuenta como 0
					dCotaMedDeriv = cDerivation.getValueMeasureCotaMedDeriv();
					
					dCotaMedDescar = cDerivation.getValueMeasureCotaMedDescar();
					
					// A missing reading counts as 0. With both readings missing Qcorr is 0 and the
					// PIH equals PotEff, for example 80 for a PotEff of 80.
					if (dCotaMedDeriv == null) dCotaMedDeriv = new Double(0);
					if (dCotaMedDescar == null) dCotaMedDescar = new Double(0);
					
					//dQcorr = dCotaMedDeriv + dCotaMedDescar
					dQcorr = new Double(dCotaMedDescar.doubleValue() + dCotaMedDeriv.doubleValue());
					
					// After the defaults above dQcorr is never null here, so only PotEff and Qutil
					// decide whether the PIH is computed. Example: PotEff 80, Qutil 40, Qcorr 10 +
					// 20 = 30 give 1 - 30/40 = 0.25 and a PIH of 20. A Qutil of 0 gives an
					// infinite or NaN quotient.
					if (lPotEff != null && dQutil != null && dQcorr != null) {
						
						//Realiza el cálculo solo si todos los campos tienen valores
						
						//dAux = 1 - (dQcorr/dQutil)
						
						dAux = new Double
						(dQcorr.doubleValue()/dQutil.doubleValue()
								   );
				
						dAux = new Double
						(1-dAux.doubleValue()
								   );
						
						dPIH = new Double(lPotEff.doubleValue() * dAux.doubleValue());
						
					}
					
				}
				
			}
			
			// Math.rint rounds to the nearest integer and sends ties to the even one, so 7.5
			// becomes 8 and 6.5 becomes 6. The PIH is assigned only when one was computed.
			// Otherwise the derivation keeps whatever value it had, and no 0 is written.
			if (dPIH != null) {

				//redondea el valor al entero más próximo
				
				dPIH = new Double(Math.rint(dPIH.doubleValue()));
				
				//asigna el valor a la derivación
				cDerivation.setValueMeasureIndispHidra(dPIH);
				
			}
			
			
		}
  	
  }
  
  
//################ Atributos de la clase Derivation ##########################
	
public class Derivation {
  
  /**
   * Inner, non-static class. Each Derivation belongs to a CenOpeCalculoPIHBatchData and uses its
   * report date, time window and reading lookups, so it is created through getNewClassDerivation.
   * Each count below matches the length of its array, and the array is null while the count is 0.
   */
  private int pNUMINVASOS = 0;
  
  private int pNUMDERIVATIONSMONTE = 0;
  
  /**
   * id_secuencial_elementos de la propia derivación en inglés: idDerivation
   */
  private Long pidDerivation = null;
  
  /**
   * id_secuencial_inventario de la derivación
   */
  private Long pidSecuencialInventario = null;
  
  /**
   * id_secuencial_elementos del invaso principal
   */
  private Long pidInvasoPrinc = null;
  
  /**
   * Invasos
   */
  private Invaso[] plistInvasos = null;
  
  /**
   * id_secuencial_elementos de los cods de derivaciones de agua arriba de la actual derivación
   */
  private Long[] plistDerivationsMonte = null;
  
  /**
   * Collection con los resultados de las medidas asociadas a todas los invasos
   */
  private List presultMeasuresInvasos = null;
  
  /**
   * valor de POTENZA EFFICIENTE
   */
  private Long pvalueCaracTecPotEf = null;
  
  /**
   * valor de SALTO UTILE LORDO
   */
  private Double pvalueCaracTecSaltoUtileLordo = null;
  
  /**
   * valor de TIPO DI CALCOLO PRODUCIBILITÀ
   */
  private Long pvalueCaracTecTipoCalcoloProd = null;
  
  /**
   * valor de QUOTA DI MASSIMA REGOLAZIONE
   */
  private Double pvalueCaracTecQuotaMaxReg = null;

  /**
   * valor de MASSIMA PORTATA DERIVABILE
   */
  private Double pvalueCaracTecMaxPortataDeriv;
  
  /**
   * Código de la medida COD_COTA_MED_DERIV
   */
  private Long pcodMeasureCotaMedDeriv;
  
  /**
   * Valor de la medida QUOTA DI PRESA ALLE DERIVAZIONI
   */
  private Double pvalueMeasureCotaMedDeriv;
  
  /**
   * Código de la medida COD_COTA_MED_DESCAR
   */
  private Long pcodMeasureCotaMedDescar;
  
  /**
   * Valor de la medida COD_COTA_MED_DESCAR
   */
  private Double pvalueMeasureCotaMedDescar;
  
  /**
   * valor de la cota media del día del invaso principal para la fecha del reporte.<p>
   * Muy importante verificar que este valor esté presente, ya que es el principal para el cálculo.
   */
  private Double pvalueQuotaAveInvPrincDerivDateReport = null;
  
  /**
   * valor de Indisponibilidad hidráulica o PIH
   */
  private Double pvalueMeasureIndispHidra = null;
  
  /**
   * código de la medida COD_PIH
   */
  private Long pcodMeasureIndispHidra = null;
  
  /**
   * indica si se indefinió el valor de la medida de QUOTA DI PRESA ALLE DERIVAZIONI
   */
  private Boolean pvalueMeasureCotaMedDerivIsIndefinite = null;
  
  /**
   * indica si se indefinió el valor de la medida COD_COTA_MED_DESCAR
   */
  private Boolean pvalueMeasureCotaMedDescarIsIndefinite = null;
  
  
  
  /**
   * Only the id is set here. addDerivation fills the other fields from the database.
   */
  public Derivation(Long idDerivation) {
  	
  	this.setIdDerivation(idDerivation);
  	
	}
  
  //################ Métodos de la clase Derivation ##########################
  
  /**
   * Indica si en el Array de plistDerivationsMonte existe un id de una derivación con id igual al proporcionado.
   * @param idDerivationMonte
   * @return Un boolean con el resultado
   */
  public boolean containsDerivationMonte(Long idDerivationMonte) {
		
		boolean result = false;
		
		int i,n=0;
		
		n = this.getNumDerivationsMonte();
		
		if (n>0) {
			
			for (i=0;i<n;i++) {
				
				// Compared by long value because == on two Long objects compares references.
				if (plistDerivationsMonte[i].longValue() == idDerivationMonte.longValue()) {
					
					//Existe
					result = true;
					return(result);
					
				}
				
			}
			
		}
		
		return (result);	
	}
  
	/**
	 * Añade una derivación al Array de derivationes de agua arriba de la derivación actual
	 * @param idDerivationMonte
	 * @throws SQLException
	 */
	public void addDerivationMonte(Long idDerivationMonte) throws SQLException {

		Long[] listDerivationsMonte = null;
		int i,n;

		Log l = Log.getInstance();

		l.trace("Inicio de adicionar derivación MONTE con id_secuencial_elementos = "
				+idDerivationMonte.toString()+" para la derivación "
				+"con id_secuencial_elementos = "
				+this.getIdDerivation().toString());
		
		//Adiciona la idDerivationMonte al array plistDerivationsMonte de derivaciones monte
		n = this.getNumDerivationsMonte();

		if (n<=0) {

			this.setNumDerivationsMonte(1);
			plistDerivationsMonte[0] = idDerivationMonte;

		}
		else {

			// Same growth pattern as addDerivation: clone, reallocate one slot larger, copy back
			// and put the new id last. Duplicate ids are not filtered here;
			// containsDerivationMonte is there for that check.
			listDerivationsMonte = plistDerivationsMonte.clone();

			this.setNumDerivationsMonte(n+1);

			//Copia al plistDerivationsMonte los elementos del listDerivationsMonte
			for (i=0;i<n;i++) {
					plistDerivationsMonte[i] = listDerivationsMonte[i];
			}

			plistDerivationsMonte[n] = idDerivationMonte;

		}
		
		l.trace("Fin de adicionar derivación MONTE con id_secuencial_elementos = "
				+idDerivationMonte.toString()+" para la derivación "
				+"con id_secuencial_elementos = "
				+this.getIdDerivation().toString());
		
  }
  
  /**
   * Obtiene una nueva clase Invaso
   * @param idInvaso
   * @param tipoElement
   * @return Una nueva instancia de la Clase Invaso
   */
  
	public Invaso getNewClassInvaso (Long idInvaso, String tipoElement) {
		
		// Invaso is an inner class of Derivation, so the new invaso is bound to this derivation.
		// It is not added to plistInvasos until addInvaso is called.
		return (new Invaso(idInvaso, tipoElement));
		
	}

	/**
	 * Obtiene el invaso del array plistInvasos proporcionando su id. Si no la encuentra retorna null
	 * @param idInvaso
	 * @return El Invaso del array<br>
	 * o null si no se encontró el id_secuencial_elementos del invaso.
	 */
	public Invaso getInvaso(Long idInvaso) {
	
		int i,n=0;
		
		n = this.getNumInvasos();
		
		if (n>0) {
			
			for (i=0;i<n;i++) {
				
				if (plistInvasos[i].getIdInvaso().longValue() == idInvaso.longValue()) {
					
					//Existe
					return (plistInvasos[i]);
					
				}
				
			}
			
		}
		
		return (null);
		
		
	}
	
	/**
	 * Indica si en el Array de Invasos existe un invaso con id igual al proporcionado.
	 * @param idInvaso
	 * @return Un boolean con el resultado
	 */
	public boolean containsInvaso(Long idInvaso) {
		
		boolean result = false;
		
		int i,n=0;
		
		n = this.getNumInvasos();
		
		if (n>0) {
			
			for (i=0;i<n;i++) {
				
				if (plistInvasos[i].getIdInvaso().longValue() == idInvaso.longValue()) {
					
					//Existe
					result = true;
					return(result);
					
				}
				
			}
			
		}
		
		return (result);	
	}

	/**
	 * Añade un invaso al Array de invasos actualizando la variable pNUMINVASOS
	 * @param cInvaso
	 * @param h
	 * @throws CenBusinessRuleException 
	 * @throws SQLException
	 */
	public void addInvaso(Invaso cInvaso, CenRqHeaderData h) throws CenBusinessRuleException, SQLException {

		Invaso[] listInvasos = null;
		
		Vector vSearch = null;
		
		int i, n;
		
		Log l = Log.getInstance();

		l.trace("Inicio de adicionar invaso con id_secuencial_elementos = "
				+cInvaso.getIdInvaso().toString()+" para la derivación "
				+"con id_secuencial_elementos = "
				+this.getIdDerivation().toString());
		
		// The daily and hourly level codes come from the CENOPE_PADI_ENEL_HIDR_MED row keyed by
		// the invaso id. Only codes still null are filled, and a missing row or code is traced,
		// not raised.
		if ((cInvaso.getCodMeasureCotaMedDia() == null) || (cInvaso.getCodMeasureCotaMedHora() == null)) {
		  
			//Obtiene las medidas del Invaso con el idInvaso
			
      vSearch = CenopePadiEnelHidrMed.search(h.getConn(), "COD_NODO_HIDR_ASOCIADO = "+cInvaso.getIdInvaso().toString(), null);
      
      if (vSearch!=null && !vSearch.isEmpty()) {

      	if ((cInvaso.getCodMeasureCotaMedDia() == null) && (!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCotaMedDia())) {

      		cInvaso.setCodMeasureCotaMedDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCotaMedDia()));

      	} else {
      		l.trace("No está definida la medida COD_COTA_MED_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
      	}

      	if ((cInvaso.getCodMeasureCotaMedHora() == null) && (!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCotaMedHora())) {

      		cInvaso.setCodMeasureCotaMedHora(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCotaMedHora()));

      	} else {
      		l.trace("No está definida la medida COD_COTA_MED_HORA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
      	}	

      } else {
      	l.trace("No está definido el invaso en la tabla CENOPE_PADI_ENEL_HIDR_MED");
      }
			
		}		
				
		//Adiciona el invaso al array de invasos de la derivación
		n = this.getNumInvasos();

		if (n<=0) {

			this.setNumInvasos(1);
			plistInvasos[0] = cInvaso;

		}
		else {

			// Clone before setNumInvasos, which replaces plistInvasos with a new empty array. The
			// new invaso goes last.
			listInvasos = plistInvasos.clone();

			this.setNumInvasos(n+1);

			//Copia al plistInvasos los elementos del listInvasos
			for (i=0;i<n;i++) {
					plistInvasos[i] = listInvasos[i];
			}

			plistInvasos[n] = cInvaso;

		}
		
		l.trace("Fin de adicionar invaso con id_secuencial_elementos = "
				+cInvaso.getIdInvaso().toString()+" para la derivación "
				+"con id_secuencial_elementos = "
				+this.getIdDerivation().toString());
		
  }	
	
	//**************************************************************************************
	//Métodos get y set de los atributos privados
  	
	/**
	 * id de la propia derivación
	 * @return Id de la derivación
	 */
  public Long getIdDerivation() {
		return pidDerivation;
  }
  
  /**
   * Asigna el id de la propia derivación
   * @param idDerivation
   */
  private void setIdDerivation(Long idDerivation) {
		pidDerivation = idDerivation;
  }  	

  /**
   * id_secuencial_inventario de la derivación
   * @return id_secuencial_inventario de la derivación
   */
  private Long getIdSecuencialInventario() {
		return pidSecuencialInventario;
  }
  
  /**
   * Asigna el id_secuencial_inventario de la derivación
   * @param idSecuencialInventario
   */
  private void setIdSecuencialInventario(Long idSecuencialInventario) {
		pidSecuencialInventario = idSecuencialInventario;
  }  	
  	
  /**
   * Obtiene la lista de invasos que está almacenada en ESTA clase
   * @return Una lista de Invasos
   */  
  private Invaso[] getListInvasos() {
	return plistInvasos;
  }
  
  /**
   * Obtiene el número de invasos almacenado en plistInvasos
   * Si no existen invasos el valor retornado es 0
   * @return Una valor entero con el número de invasos
   */
  private int getNumInvasos() {
  	return pNUMINVASOS;
  }
  
  /**
   * Establece el número de invasos almacenado en plistInvasos
   * @param lNUMINVASOS
   */
  private void setNumInvasos(int lNUMINVASOS) {
  	// Reallocating drops all entries, and a count of 0 or less sets the array to null.
  	pNUMINVASOS = lNUMINVASOS;
  		
  	//Crea un vector con el número de invasos
  	if (pNUMINVASOS > 0) {
  		
  		plistInvasos = new Invaso[pNUMINVASOS];
  		
  	}
  	else {
  		
  		plistInvasos = null;
  		
  	}
  	
  }
  
  /**
   * Obtiene el número de derivaciones de agua arriba de la derivación almacenado en plistDerivationsMonte<p>
   * Si no existen derivaciones el valor retornado es 0.
   * @return Una valor entero con el número de derivaciones de agua arriba
   */
  private int getNumDerivationsMonte() {
  	return pNUMDERIVATIONSMONTE;
  }
  
  /**
   * Establece el número de derivaciones de agua arriba almacenado en plistDerivationsMonte
   * @param lNUMDERIVATIONSMONTE
   */
  private void setNumDerivationsMonte(int lNUMDERIVATIONSMONTE) {
  	// Same rule as setNumInvasos: a new empty array of the given size, or null for 0 or less.
  	pNUMDERIVATIONSMONTE = lNUMDERIVATIONSMONTE;
  		
  	//Crea un vector con el número de derivaciones
  	if (pNUMDERIVATIONSMONTE > 0) {
  		
  		plistDerivationsMonte = new Long[pNUMDERIVATIONSMONTE];
  		
  	}
  	else {
  		
  		plistDerivationsMonte = null;
  		
  	}
  	
  }
  
  /**
   * valor de la CaracteristicaTecnica POTENZA EFFICIENTE
   * @return valor de POTENZA EFFICIENTE
   */
  public Long getValueCaracTecPotEf() {
		return pvalueCaracTecPotEf;
  }
  
  /**
   * Asigna el valor de la CaracteristicaTecnica POTENZA EFFICIENTE
   * @param svalueCaracTecPotEf
   */
  private void setValueCaracTecPotEf(Long svalueCaracTecPotEf) {
		pvalueCaracTecPotEf = svalueCaracTecPotEf;
  }  
	
  /**
   * valor de la CaracteristicaTecnica SALTO UTILE LORDO
   * @return valor de SALTO UTILE LORDO
   */
  public Double getValueCaracTecSaltoUtileLordo() {
		return pvalueCaracTecSaltoUtileLordo;
  }
  
  /**
   * Asigna el valor de la CaracteristicaTecnica SALTO UTILE LORDO
   * @param valueCaracTecSaltoUtileLordo
   */
  private void setValueCaracTecSaltoUtileLordo(Double valueCaracTecSaltoUtileLordo) {
		pvalueCaracTecSaltoUtileLordo = valueCaracTecSaltoUtileLordo;
  }  
  
  /**
   * valor de la CaracteristicaTecnica TIPO DI CALCOLO PRODUCIBILITA
   * @return valor de TIPO DI CALCOLO PRODUCIBILITA
   */
  public Long getValueCaracTecTipoCalcoloProd() {
		return pvalueCaracTecTipoCalcoloProd;
  }
  
  /**
	 * Asigna el valor de la CaracteristicaTecnica TIPO DI CALCOLO PRODUCIBILITA
	 * @param lSvalueCaracTecTipoCalcoloProd
	 */
	private void setValueCaracTecTipoCalcoloProd(Long lSvalueCaracTecTipoCalcoloProd) {
		pvalueCaracTecTipoCalcoloProd = lSvalueCaracTecTipoCalcoloProd;
	}

	
	/** 
	 * Valor de la CaracteristicaTecnica QUOTA DI MASSIMA REGOLAZIONE 
	 * @return valor de QUOTA DI MASSIMA REGOLAZIONE
	 */
	public Double getValueCaracTecQuotaMaxReg() {
		return pvalueCaracTecQuotaMaxReg;
	}
	
	/** 
	 * Asigna el Valor de la CaracteristicaTecnica QUOTA DI MASSIMA REGOLAZIONE 
	 * @param svalueCaracTecQuotaMaxReg
	 */
	private void setValueCaracTecQuotaMaxReg(Double svalueCaracTecQuotaMaxReg) {
		pvalueCaracTecQuotaMaxReg = svalueCaracTecQuotaMaxReg;
	}
	
	/** 
	 * valor de la CaracteristicaTecnica MASSIMA PORTATA
	 * @return valor de MASSIMA PORTATA
	 */
	public Double getValueCaracTecMaxPortataDeriv() {
		return pvalueCaracTecMaxPortataDeriv;
	}
	
	/** 
	 * Asigna el valor de la CaracteristicaTecnica MASSIMA PORTATA
	 * @param codCaracTecMaxPortataDeriv
	 */
	private void setValueCaracTecMaxPortataDeriv(Double codCaracTecMaxPortataDeriv) {
		pvalueCaracTecMaxPortataDeriv = codCaracTecMaxPortataDeriv;
	}	
	
	/**
	 * obtener cod medida COD_COTA_MED_DERIV
	 * @return código de COD_COTA_MED_DERIV
	 */
	public Long getCodMeasureCotaMedDeriv() {
		return pcodMeasureCotaMedDeriv;
	}
	
	/**
	 * Asignar cod medida COD_COTA_MED_DERIV
	 * @param codMeasureCotaMedDeriv
	 */
	private void setCodMeasureCotaMedDeriv(Long codMeasureCotaMedDeriv) {
		pcodMeasureCotaMedDeriv = codMeasureCotaMedDeriv;
	}		

	/**
	 * obtener el valor de la medida de Quota di Presa alle Derivazioni
	 * @return el valor de la medida
	 */
	public Double getValueMeasureCotaMedDeriv() {
		return pvalueMeasureCotaMedDeriv;
	}
	
	/**
	 * Asignar el valor de la medida Quota di Presa alle Derivazioni
	 * @param valueMeasureCotaMedDeriv
	 */
	private void setValueMeasureCotaMedDeriv(Double valueMeasureCotaMedDeriv) {
		pvalueMeasureCotaMedDeriv = valueMeasureCotaMedDeriv;
	}	
	
	/**
	 * obtener cod medida COD_COTA_MED_DESCAR	
	 * @return código de COD_COTA_MED_DESCAR
	 */
	public Long getCodMeasureCotaMedDescar() {
		return pcodMeasureCotaMedDescar;
	}
	
	/**
	 * Asignar cod medida COD_COTA_MED_DESCAR
	 * @param codMeasureCotaMedDescar
	 */
	private void setCodCotaMedDescar(Long codMeasureCotaMedDescar) {
		pcodMeasureCotaMedDescar = codMeasureCotaMedDescar;
	}
	
	/**
	 * obtener el valor de la medida COD_COTA_MED_DESCAR
	 * @return el valor de la medida
	 */
	public Double getValueMeasureCotaMedDescar() {
		return pvalueMeasureCotaMedDescar;
	}
	
	/**
	 * Asignar el valor de la medida COD_COTA_MED_DESCAR
	 * @param valueMeasureCotaMedDescar
	 */
	private void setValueMeasureCotaMedDescar(Double valueMeasureCotaMedDescar) {
		pvalueMeasureCotaMedDescar = valueMeasureCotaMedDescar;
	}	
	
	/**
	 * obtener el valor de la medida de Indisponibilità idraulica
	 * @return el valor de la PIH
	 */
	public Double getValueMeasureIndispHidra() {
		return pvalueMeasureIndispHidra;
	}
	
	/**
	 * Asignar el valor de la medida Indisponibilità idraulica
	 * @param valueMeasureIndispHidra
	 */
	private void setValueMeasureIndispHidra(Double valueMeasureIndispHidra) {
		pvalueMeasureIndispHidra = valueMeasureIndispHidra;
	}
	
	/**
	 * obtener cod medida COD_PIH
	 * @return código de COD_PIH
	 */
	public Long getCodMeasureIndispHidra() {
		return pcodMeasureIndispHidra;
	}
	
	/**
	 * Asignar cod medida COD_PIH
	 * @param codMeasureIndispHidra
	 */
	private void setCodMeasureIndispHidra(Long codMeasureIndispHidra) {
		pcodMeasureIndispHidra = codMeasureIndispHidra;
	}
	
	/**
	 * indica si el valor de la medida QUOTA DI PRESA ALLE DERIVAZIONI está indefinido
	 * @return el indicador o null si aún no se ha determinado
	 */
	public Boolean getValueMeasureCotaMedDerivIsIndefinite() {
		return pvalueMeasureCotaMedDerivIsIndefinite;
	}

  /**
   * Asigna si el valor de la medida QUOTA DI PRESA ALLE DERIVAZIONI está indefinido
   * @param valueMeasureCotaMedDerivIsIndefinite
   */
  private void setValueMeasureCotaMedDerivIsIndefinite
  (Boolean valueMeasureCotaMedDerivIsIndefinite) {
		pvalueMeasureCotaMedDerivIsIndefinite = valueMeasureCotaMedDerivIsIndefinite;
  }  	  	
	
	/**
	 * indica si el valor de la medida COD_COTA_MED_DESCAR está indefinido
	 * @return el indicador o null si aún no se ha determinado
	 */
	public Boolean getValueMeasureCotaMedDescarIsIndefinite() {
		return pvalueMeasureCotaMedDescarIsIndefinite;
	}

  /**
   * Asigna si el valor de la medida COD_COTA_MED_DESCAR está indefinido
   * @param valueMeasureCotaMedDescarIsIndefinite
   */
  private void setValueMeasureCotaMedDescarIsIndefinite
  (Boolean valueMeasureCotaMedDescarIsIndefinite) {
		pvalueMeasureCotaMedDescarIsIndefinite = valueMeasureCotaMedDescarIsIndefinite;
  }
  
  /**
   * Obtiene el valor de la cota media del día del invaso principal para la fecha del reporte.<p>
   * Muy importante verificar que este valor esté presente, ya que es el principal para el cálculo.
   * @return
   */
  public Double getValueQuotaAveInvPrincDerivDateReport() {
  	
  	return pvalueQuotaAveInvPrincDerivDateReport;
  	
  }
  
  /**
   * Asigna el valor de la cota media del día del invaso principal para la fecha del reporte.
   * @param valueQuotaAveInvPrincDerivDateReport
   */
  private void setValueQuotaAveInvPrincDerivDateReport(Double valueQuotaAveInvPrincDerivDateReport) {
  	
  	pvalueQuotaAveInvPrincDerivDateReport = valueQuotaAveInvPrincDerivDateReport;
  	
  }
  
  /**
   * Obtiene el identificador asociado al invaso principal de la derivación.<br>
   * @return
   */
  public Long getIdInvasoPrinc() {
  	
  	return pidInvasoPrinc;
  	
  }
  
  /**
   * Asigna el identificador del invaso principal de la derivación.<br>
   * @param idInvasoPrinc
   */
  private void setIdInvasoPrinc(Long idInvasoPrinc) {
  	
  	pidInvasoPrinc = idInvasoPrinc;
  	
  }
  
	/**
	 * Retorna un List con los resultados obtenidos de todos los invasos.
	 * @return
	 */
  
	private List getResultMeasuresInvasos() {
	
		return presultMeasuresInvasos;
	
	}  	
	
  /**
   * Obtiene la cota media (valor de la medida de nodos hidráulicos invaso) de cada invaso para
   * la fecha del reporte y asigna el valor de la cota media del día del invaso principal de la
   * derivación para la fecha del reporte.<p>
   * Muy importante verificar que este valor esté presente, ya que es el principal para el cálculo.
   */
  public void calculateVarInvAndQuotaAveInvPrincDerivDateReport
  (CenRqHeaderData h)  
  throws SQLException, BusinessRuleException, InvalidRequest {
    
    //Valor de la medida en la fecha del reporte
    Double valueMeasureDateReport = null;
    
    //Valor de la cota media del invaso principal en la fecha del reporte
    Double valueMeasureDateReport2 = null;
    
    //Código de la medida
    Long codMeasure = null; 
    
    //Vector que se obtiene con cada una de las medidas
    List measureValueAndValidAndCode = null;
    
    //obtiene el objeto Invaso para hacer más fácil el acceso a sus propiedades
    Invaso cInvaso = null; 
    
    boolean encDateReport;  
  	
    int i,n;
  	
    Log l = Log.getInstance();
    
    l.trace("Inicio de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con "
  		  +"id_secuencial_elementos = "+this.getIdDerivation().toString());
    
  	// Invaso readings are fetched once per derivation and reused. A null result makes the next
  	// call request them again.
  	if (getResultMeasuresInvasos() == null) {
  		
  		//Se obtiene el resultado de las medidas para los invasos y se almacena en resultMeasures
  		this.obtainResultMeasuresInvasos(h);
  		
  	}
  	
  	
  	//En caso que no existan invasos o no existan medidas entonces no se
  	//modifican los resultados de cInvaso.setCalculatedMeasureCotaMedDia(true)
  	//y no se obtiene el valor de la medida cInvaso.setValueQuotaAveDateReport(double)
  	if (getResultMeasuresInvasos() == null || this.getNumInvasos() <= 0) {

    	l.trace("Fin de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con "
    			  +"id_secuencial_elementos = "+this.getIdDerivation().toString()+" "
    			  +"porque no existen medidas");

    	return;

  	}  	
  	
  	//Si existen invasos y medidas se obtiene la Quota media día de cada Invaso
  	
		n = this.getNumInvasos();
  	
  	// For each invaso the daily reading on the report day is tried first. Only when none is found
  	// are that day's hourly readings averaged. Only readings in presultMeasuresInvasos are
  	// visible, which holds only what obtainResultMeasuresInvasos requested.
  	for (i=0;i<n;i++) {
  	  
  		cInvaso = plistInvasos[i];
  		
  		encDateReport = false;
  		
  		//obtener el código de la medida de cota media del día de cada Invaso
  		codMeasure = cInvaso.getCodMeasureCotaMedDia();
  		
  		
  		if (codMeasure != null) {
  			
  			// Uses the outer instance's lookup and report date, at 0 days difference.
  			measureValueAndValidAndCode = CenOpeCalculoPIHBatchData.this.getValueMeasure
				(this.getResultMeasuresInvasos(), 
						CenOpeCalculoPIHBatchData.this.getDateReport(),
						0,
				    codMeasure);
				
				//la posición 0 es la que tiene el valor que se desea
				if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {

    				valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(pINDEXVALUEMEASURE);
    				
    				//asigna el valor al objeto cInvaso
    				cInvaso.setValueQuotaAveDateReport(valueMeasureDateReport);
    				
    				//el valor no se calculó con promedio
    				cInvaso.setCalculatedMeasureCotaMedDia(false);
    				
    				encDateReport = true;
    				
				}
  			
  		}
  		
  		if (!encDateReport) {

    		//obtener el código de la medida de cota media de la hora
    		codMeasure = cInvaso.getCodMeasureCotaMedHora();
    		
    		// The ' ' sign averages every hourly reading of the day regardless of sign. Readings
    		// of 100, 102 and 104 give 102, and the invaso is marked as averaged.
    		if (codMeasure != null) {

    			//se promedian todas las medidas horarias del día
    			measureValueAndValidAndCode = CenOpeCalculoPIHBatchData.this.getValueMeasureAverage
  				(this.getResultMeasuresInvasos(), 
  						CenOpeCalculoPIHBatchData.this.getDateReport(), 
  						0,
  				    codMeasure, ' ');
  					
  					//la posición 0 es la que tiene el valor que se desea
  					if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {

      				valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(pINDEXVALUEMEASURE);
      				
      				//asigna el valor al objeto cInvaso
      				cInvaso.setValueQuotaAveDateReport(valueMeasureDateReport);

      				//el valor se calculó con promedio
      				cInvaso.setCalculatedMeasureCotaMedDia(true);    				
      				
  					}
  					
    		}  			
  			
  		}
  		
  	}
  	
  	//Se asigna el valor de la cota media del día del invaso principal para la fecha del reporte.
  	//Muy importante verificar que este valor esté presente, ya que es el principal para el cálculo.
		
		valueMeasureDateReport2 = null;
  	
  	//Obtiene el invaso principal de la derivación
  	for (i=0;i<n;i++) {
  		
  		// If the principal id appears more than once, the last matching invaso with a value wins.
  		cInvaso = this.getListInvasos()[i];
  		
  		if (this.getIdInvasoPrinc() != null && this.getIdInvasoPrinc().longValue() == cInvaso.getIdInvaso().longValue()) {
  			
  			//Esta encontrado el invaso principal, tomar su valor calculado en la fecha del reporte
  			
  			if (cInvaso.getValueQuotaAveDateReport() != null) {

      			valueMeasureDateReport2 = cInvaso.getValueQuotaAveDateReport();
  			}
  			
  		}
  		
  	}
  	
  	// The derivation's level is overwritten only when the principal invaso has a value, so an
  	// earlier value survives a run without readings.
  	if (valueMeasureDateReport2 != null) {
  		
  		this.setValueQuotaAveInvPrincDerivDateReport(valueMeasureDateReport2);
  		
  	}
  	
  	l.trace("Fin de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con "
			  +"id_secuencial_elementos = "+this.getIdDerivation().toString());
  	
  }
  

	/**
	 * Obtiene en resultMeasures el resultado de la medida COD_COTA_MED_DIA del invaso principal
	 * de entre los invasos asociados a la derivación que se almacenan en plistInvasos.
	 * @param h
	 * @throws BusinessRuleException
	 */
  
  private void obtainResultMeasuresInvasos(CenRqHeaderData h) throws BusinessRuleException {

  	List listMeasures = new ArrayList();
  	
  	Long codMeasure = null;

  	int i = 0;
  	
  	int n = 0;
  	
  	Log l = Log.getInstance();

  	CenBdiMeasureReadingsRequestData measureData = null;
  	
  	l.trace("Inicio de obtainResultMeasuresInvasos() "
  			  +"(solicitud de medidas para los invasos de la derivación con "
  			  +"id_secuencial_elementos = "+this.getIdDerivation().toString()+")");
  	
  	n = this.getNumInvasos();
  
  	if (n<=0) {

  		//No existen medidas a solicitar
  		l.trace("Fin de obtainResultMeasuresInvasos() porque no existen invasos para la derivación");
 
  		return;
  		
  	}

  	// Only the principal invaso's COD_COTA_MED_DIA is requested. Other invasos and every
  	// COD_COTA_MED_HORA code get no readings in this list.
  	for (i=0;i<n;i++) {
    
  		
  		//Solo se pide la medida COD_COTA_MED_DIA del invaso principal
  		
  		if (this.getIdInvasoPrinc() != null && this.getIdInvasoPrinc().longValue() == plistInvasos[i].getIdInvaso().longValue()) {
  			
    		codMeasure = plistInvasos[i].getCodMeasureCotaMedDia();

    		if (codMeasure != null) {

      		l.trace("Se solicitará medida COD_COTA_MED_DIA para el código "+codMeasure.toString());
      		  
      		measureData = new CenBdiMeasureReadingsRequestData();
      		
      		measureData.initAll();
      		measureData.setMeasureCode(codMeasure);
      		measureData.setIniDate(ptDateReportIni);
      		measureData.setEndDate(ptDateReportEnd);
      		 
      		//se almacenan las medidas
      		listMeasures.add(measureData);

    		}  			
  			
  		}
  		
  		

  	}

  	//ahora llamamos al helper para obtener los resultados de las medidas
  	if (!listMeasures.isEmpty()) {

  		l.trace("Se llama para obtener "+listMeasures.size()+" medidas");
  		Log.getInstance().trace("CenOpeCalculoPIHBatchData - "+h.getUser());
  		this.presultMeasuresInvasos = CenBdiMeasureReadingsHelper.getMeasurementReadings(h, (ArrayList)listMeasures, false);
  		l.trace("Se obtienen "+presultMeasuresInvasos.size()+" medidas");

  		// An empty answer is stored as null, so calculateVarInvAndQuotaAveInvPrincDerivDateReport
  		// returns early and asks again on its next call.
  		if (presultMeasuresInvasos.isEmpty()) {
  			
  			this.presultMeasuresInvasos = null;
  			
  		}
  		
  	}
  	else {
  		
  		l.trace("No se llamará para obtener medidas");
  		this.presultMeasuresInvasos = null;
  		
  	}

  	l.trace("Fin de obtainResultMeasuresInvasos() "
			  +"(solicitud de medidas para los invasos de la derivación con "
			  +"id_secuencial_elementos = "+this.getIdDerivation().toString()+")");
  	
  }  	  	
  	

  
	// ################ Atributos de la clase Invaso ##########################
	
public class Invaso {
  
  /**
   * id_secuencial_elementos en inglés: idInvaso
   */
  private Long pidInvaso = null;
  
  /**
   * tipologia in request
   */
  private String ptipoElement = null;
  
  /**
   * Indica si la cota media del día se calculó promediando las medidas de la hora
   */
  private boolean pcalculatedMeasureCotaMedDia = false;
  
  //Código de la medida de cota media del día COD_COTA_MED_DIA
  private Long pcodMeasureCotaMedDia = null;
  
  //Valor de la medida QuotaAve
  private Double pvalueQuotaAveDateReport = null;
  
  //Código de la medida de cota media de la hora COD_COTA_MED_HORA
  private Long pcodMeasureCotaMedHora = null;
  
  
  
  //############### Métodos de la clase Invaso ################
  
  public Invaso(Long idInvaso, String strTipoElemento) {
  	
  	// The averaged flag starts false. It becomes true only when the daily level comes from hourly
  	// readings.
  	this.setIdInvaso(idInvaso);
  	this.setCodTipoElemento(strTipoElemento);
  	this.setCalculatedMeasureCotaMedDia(false);
  	
	}  
  
	//**************************************************************************************
	//Métodos get y set de los atributos privados  
	
  /**
   * id de ESTE invaso 
   * @return Id del invaso
   */
  private Long getIdInvaso() {
		return pidInvaso;
  }
  
  /**
   * Asigna el id del invaso
   * @param idInvaso
   */
  private void setIdInvaso(Long idInvaso) {
		pidInvaso = idInvaso;
  }  	
  
  /**
   * Asigna el código del tipo de elemento de ESTE invaso.
   * @param tipoElement
   */
  private void setCodTipoElemento(String tipoElement) {
	ptipoElement = tipoElement;
  }
  
  /**
   * Indica si la medida del día CotaMedDia se obtuvo promediando las medidas de la CotaMedHora<p>
   * TRUE = CotaMedDia está calculado con un promedio de todas las medidas de la hora. 
   * FALSE = CotaMedDia NO está calculado con un promedio de todas las medidas de la hora.
   * @return Un boolean con el resultado
   */
  public boolean getCalculatedMeasureCotaMedDia() {
  	return pcalculatedMeasureCotaMedDia;
  }
  	
  
  /**
   * Asigna si la medida del día CotaMedDia se obtuvo promediando las medidas de la CotaMedHora<p>
   * TRUE = CotaMedDia está calculado con un promedio de todas las medidas de la hora. 
   * FALSE = CotaMedDia NO está calculado con un promedio de todas las medidas de la hora.
   * @param calculatedMeasureCotaMedDia
   */
  private void setCalculatedMeasureCotaMedDia
  (boolean calculatedMeasureCotaMedDia) {
  	pcalculatedMeasureCotaMedDia = calculatedMeasureCotaMedDia;
  }
  
  /**
   * Obtiene el valor de la medida QuotaAve
   * @return
   */
  private Double getValueQuotaAveDateReport() {
  	
  	return pvalueQuotaAveDateReport;
  	
  }
  
  /**
   * Asigna el valor de la medida QuotaAve
   * @param valueQuotaAveDateReport
   */
  private void setValueQuotaAveDateReport(Double valueQuotaAveDateReport) {
  	
  	pvalueQuotaAveDateReport = valueQuotaAveDateReport;
  	
  }
  
	
  /**
   * Obtiene el Código de la medida de cota media de la hora COD_COTA_MED_HORA
   * @return El código de la medida
   */
  private Long getCodMeasureCotaMedHora() {
  	
  	return pcodMeasureCotaMedHora;
  	
  }
  
  /**
   * Asigna el Código de la medida de cota media de la hora COD_COTA_MED_HORA
   * @param codMeasureCotaMedHora
   */
  private void setCodMeasureCotaMedHora(Long codMeasureCotaMedHora) {
  	
  	pcodMeasureCotaMedHora = codMeasureCotaMedHora;
  	
  }	
  
  /**
   * Obtiene el Código de la medida de cota media del día COD_COTA_MED_DIA.
   * @return El código de la medida
   */
  public Long getCodMeasureCotaMedDia() {
  	
  	return pcodMeasureCotaMedDia;
  	
  }
  
  /**
   * Asigna el Código de la medida de cota media del día COD_COTA_MED_DIA.
   * @param codMeasureCotaMedDia
   */
  private void setCodMeasureCotaMedDia(Long codMeasureCotaMedDia) {
  	
  	pcodMeasureCotaMedDia = codMeasureCotaMedDia;
  	
  }
  
} 
	
	  	
}
}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpePaDiCCPerformTestHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCPerformTestResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCPerformTestResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiCCPerformanceTest {
	
	/**
	 * Measure type code passed to findCodMedidasNoBDM to select which measure codes are loaded
	 * into htCodMed.
	 */
	private static final String _PERFORM_TEST= "17"; 
	private static final String _PERFORMANCE_TEST= "PERFORMANCE_TEST"; 
	private static final String _PERFORM_TEST_DATE="PERFORM_TEST_DATE";
	private static final String _HEAT_RATE="HEAT_RATE";
	
	private static final String _ERROR_BBDD ="ErrorWhileOperatingDataBase";
	private static final String _ERROR_FORMATO_XML ="InvalidXMLFormat";

	private static final int _TAM_INICIAL = 10;

    /**
     * Genera un string con todos los campos de la clase 
     *
     * @return String
     */
    public String toString() {

        final boolean bMultiStr = false;
        final boolean bDesglosarRef = true;

        return ObjectAnalyzer.toString(this, bMultiStr, bDesglosarRef);
    }
    
    
    public CenOpePaDiCCDatosPerformTest getDatosPerformTest() 
    {
    	CenOpePaDiCCDatosPerformTest refDatos = null;
    	
	    refDatos = new CenOpePaDiCCDatosPerformTest();
		
    	return refDatos;
	}
    
    
    /**
     * Every checked failure except GcgcCorruptedRegisterException is logged and rethrown as a
     * BusinessRuleException with code -100. errorBundle must be a CenOpeResourceBundle, because
     * each handler casts it.
     */
    public ResultDOMImpl getPerformTest(Request rq, Connection conn, ResourceBundle errorBundle)
      throws  InvalidResult, InvalidRequest, InvalidValueFormatException, 
      		 MissingMandatoryFieldException, SQLException, BusinessRuleException, 
      		 GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
    	ResultDOMImpl rs = null;
    	
		try
		{
			List vDatos = new Vector(_TAM_INICIAL); 
			
			vDatos = obtenerDatosPerformTest(rq, conn, errorBundle);

			rs=obtenerXMLResultado(vDatos);
			
			return rs;
		}
    	catch (InvalidResult e)
    	{
			//Se produce un error al generar el resultado XML
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
    		// The InvalidXMLFormat message gets a single argument, the Integer 1.
    		Object errores[] ={ new Integer(1)};  
            throw (new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_FORMATO_XML,errores),-100));
    		
		}
		catch (InvalidRequest e)
		{
			//El formato del fichero de peticion es erroneo
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
			throw(new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100));
			
		}
		
		catch(SQLException e)
		{
			//El procedimiento se quedó en un estado inconsistente al irse a la base de datos
			Object errores[] ={e.toString()};
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
            throw(new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD,errores),-100));
            
		}
		
		catch(InvalidValueFormatException e)
		{
			//Un campo obligatorio en la petición viene alfanumérico o fuera de rango
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
			throw(new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100));
		}
		
		catch(MissingMandatoryFieldException e)
		{
			//Falta un campo obligatorio en la petición
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
			throw(new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100));
			
		}
		catch (GcqsQuerySystemException e)
		{
			//Ha saltado algún error interno
			Object errores[] ={e.toString()};
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
            throw(new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD,errores),-100));
		}
		
		catch (BusinessRuleException e)
		{
			//Ha saltado algún error interno
    		Log.getInstance().error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
            // Business rule errors raised further down are logged and passed on unchanged, keeping
            // their own message and code.
            throw e;
		}
    }

    /**
	 * Obtiene los datos requeridos para cada grupo solicitado.
	 */
	public Vector obtenerDatosPerformTest(Request rq, Connection conn, ResourceBundle errorBundle)
	  throws  InvalidResult, InvalidRequest, InvalidValueFormatException, 
	  		 MissingMandatoryFieldException, SQLException, BusinessRuleException,
	  		 GcqsQuerySystemException, GcgcCorruptedRegisterException
	{
	
	    List vDatos	= new Vector(_TAM_INICIAL);				
		String sCodCentral = "";						// Codigo de la central solicitada en el XML de peticion
		Long   lCodGrupo = null;						// Codigo de grupo en Long
		String sCodGrupo = "";							// Codigo de grupo en String
		String sDesGrupo = "";							// Descripción del grupo
		Hashtable htGrupos= new Hashtable(_TAM_INICIAL);	// Hastable que almacenará los grupos y las descripciones
		Hashtable htCodMed= new Hashtable(_TAM_INICIAL);	// Hastable que almacenará los códigos de las medidas y las descripciones
		List vPerformTest = new Vector(_TAM_INICIAL);			// Objeto para recoger los Datos de las Performance Test

		double	   dValMed = 0;						// Valor de la medida			 
		Timestamp  tsFecMed = null;				    // Fecha de la medida
		
		List	vGrupos  = new Vector(_TAM_INICIAL);	// Vector que almacenara los codigos de grupo en Long
		int		iNumGrupos = 0;					// Numero de grupos solicitados en el tag XML
		
		CenOpePaDiCCDatosPerformTest refDatos = null;
		
		String     sCodMedida = "";    // Código de la medida
		String     sDesMedida =	"";				 // Descripción de la medida					 
		String     sUnidad  =   "";    // Unidad de la medida
		List   vMedida    = new Vector(_TAM_INICIAL);
		
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn,errorBundle,Log.getInstance());
		
		CenRqHeaderData bdiHeader = new CenRqHeaderData(); 
		bdiHeader.setConn(header.getConn() );
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		// rq must implement ICenOpePaDiCCRequest. Otherwise the cast throws ClassCastException,
		// which none of the handlers in getPerformTest catch.
		ICenOpePaDiCCRequest paDiCCRq = (ICenOpePaDiCCRequest)rq;
		// Validation runs before any field is read, so a missing field surfaces as
		// MissingMandatoryFieldException rather than as a null further on.
		paDiCCRq.validateMandatoryFields();
		
		//Recogemos todos los datos del tag XML de peticion
		sCodCentral = paDiCCRq.getCodCentral();
		  //Recogemos los datos relativos a los grupos del tag XML de petición
		ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCRq.getGrupos();
		// With zero groups the loop below never runs and the result carries no RegList.
		iNumGrupos = refGrupos.getGrupoCount();
		// Extracción e introducción de datos en las hashtables
		for (int i = 0; i < iNumGrupos; i++)
		{
			ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
			// Codes are keyed as Long. A repeated code keeps only its last description in
			// htGrupos, but vGrupos holds it twice, so that group is queried and reported twice.
			lCodGrupo = new Long(refGrupo.getCodigo());
			sDesGrupo = refGrupo.getDescripcion();
			// Introducimos los datos en la Hastable de Grupos (Código Grupo, Descripción)
			htGrupos.put(lCodGrupo,sDesGrupo);
			//El vector de grupos se almacenaran los códigos de grupo en Long
			vGrupos.add(lCodGrupo);
		}

		//Obtenemos el array de los códigos de las medidas
        CenOpePaDiCCHelper.findCodMedidasNoBDM(header,_PERFORM_TEST,
			  		 								sCodCentral, htCodMed);
	
				
		//Obtenemos los datos para cada grupo
		for (int i = 0; i < vGrupos.size(); i++)
		{
			// Inicializo las variables
			tsFecMed = null;
			// The date and value are cleared once per group, so a group with no stored data is
			// reported with a null date and 0.
			dValMed = 0;
			//Obtencion de los valores de fecha y de las Perfiorman Test
			lCodGrupo = (Long)vGrupos.get(i);
			sCodGrupo = String.valueOf(lCodGrupo);
			sDesGrupo = (String)htGrupos.get(lCodGrupo);
			
			// Each branch runs only if findCodMedidasNoBDM put that measure code into htCodMed for
			// measure type _PERFORM_TEST. The date query's row is read with the date at index 1.
			if (htCodMed.containsKey(_PERFORM_TEST_DATE))
			{
				// Segun el tipo de dato que se quiera obtener tendremos una consulta u otra. 
				// Las fechas se consultan de la tabla de CT
				vPerformTest = CenOpePaDiCCPerformTestHelper.obtenerValorCT(header, sCodGrupo, 
						String.valueOf(CenOpeShared.getOpeIdTipoRestoFechaPerformTest())); 
				
				
		       //Si el vector es vacio es porque no tenemos la fecha de Performance Test		           
				if (!vPerformTest.isEmpty())
					tsFecMed = new Timestamp(((Timestamp)vPerformTest.get(1)).getTime());
			}
			
			// Rows from the performance test and heat rate queries hold the date at index 0 and
			// the value as a Double at index 1.
			if (htCodMed.containsKey(_PERFORMANCE_TEST))
			{
				
				vPerformTest = CenOpePaDiCCPerformTestHelper.obtenerValorCT(header, sCodGrupo, 
						String.valueOf(CenOpeShared.getOpeIdTipoRestoPerformanceTest())); 
		       
				if (!vPerformTest.isEmpty())
				{
					//Si estan en blanco los valores de otro ténmino se ponen los de la Performance Test obtenida
					if (tsFecMed == null)
						tsFecMed = new Timestamp(((Timestamp)vPerformTest.get(0)).getTime());
					
					dValMed = ((Double)vPerformTest.get(1)).doubleValue();
				}					
				// Obtencion de la información relativa a la Medida 
				sCodMedida = _PERFORMANCE_TEST;
				// Each htCodMed value must be a Vector with the description at index 1 and the
				// unit at index 2. If the code was not loaded, this is null and the next line
				// throws.
				vMedida = (Vector)htCodMed.get(sCodMedida);
				// Recopilación de información sobre la medida
				sDesMedida = (String)vMedida.get(1);
				sUnidad = (String)vMedida.get(2);
				// INTRODUCCION DE DATOS EN EL OBJETO REFERENCIA para la performance test
				refDatos = new CenOpePaDiCCDatosPerformTest();	
				refDatos.setCodGrupo(sCodGrupo);					
				refDatos.setlbGrupo(sDesGrupo);   
				refDatos.setCodMedida(_PERFORMANCE_TEST);
				// The label joins description and unit, e.g. "Rendimiento" and "%" give
				// "Rendimiento (%)".
				refDatos.setlbMedida(sDesMedida+ " ("+sUnidad + ")");
				refDatos.setFecha(tsFecMed);
				refDatos.setValor(dValMed);
				// Introducir el objeto referencia al vector de datos
				vDatos.add(refDatos);
				// Clearing the date here means the heat rate entry falls back to its own row's
				// date instead of the one just used for the performance test.
				tsFecMed = null; 
				dValMed = 0;
			}
			
			if (htCodMed.containsKey(_HEAT_RATE))
			{
				
				vPerformTest = CenOpePaDiCCPerformTestHelper.obtenerValorCT(header, sCodGrupo, 
						String.valueOf(CenOpeShared.getOpeIdTipoRestoHeatRate())); 
		       
				if (!vPerformTest.isEmpty())
				{
					//Si estan en blanco los valores de otro ténmino se ponen los de la Performance Test obtenida
					if (tsFecMed == null)
						tsFecMed = new Timestamp(((Timestamp)vPerformTest.get(0)).getTime());
					
					dValMed = ((Double)vPerformTest.get(1)).doubleValue();
					
				}	
								
				// Obtencion de la información relativa a la Medida 
				sCodMedida = _HEAT_RATE;
				vMedida = (Vector)htCodMed.get(sCodMedida);
				// Recopilación de información sobre la medida
				sDesMedida = (String)vMedida.get(1);
				sUnidad = (String)vMedida.get(2);
				// INTRODUCCION DE DATOS EN EL OBJETO REFERENCIA para la performance test
				refDatos = new CenOpePaDiCCDatosPerformTest();	
				refDatos.setCodGrupo(sCodGrupo);					
				refDatos.setlbGrupo(sDesGrupo);   
				refDatos.setCodMedida(_HEAT_RATE);
				refDatos.setlbMedida(sDesMedida+ " ("+sUnidad + ")");
				refDatos.setFecha(tsFecMed);
				refDatos.setValor(dValMed);
				// Introducir el objeto referencia al vector de datos
				vDatos.add(refDatos);
			}
		}
		
		// The cast holds because vDatos is always the Vector created at the top of this method.
		return (Vector)vDatos;
    }
	
	
	

	/**
	 * Non-static inner class: instances need an enclosing CenOpePaDiCCPerformanceTest, which
	 * getDatosPerformTest supplies. The setters are private, so only the outer class fills the
	 * fields.
	 */
	public class CenOpePaDiCCDatosPerformTest
	{
 		/**
        Genera un string con todos los campos de la clase
		@return String
        */
        public String toString()
        {
            final boolean bMultiStr = false;
            final boolean bDesglosarRef = true;
            return ObjectAnalyzer.toString(this, bMultiStr, bDesglosarRef);
        }
     /**
	  * Este metodo devuelve el Codigo de Grupo
	  */
  	public final String getCodGrupo() 
  			{ return sCodGrupo;   }
  
  	/**
    * Este metodo devuelve la descripcion del Grupo
    */
  	public final String getlbGrupo() 
  			{ return lbGrupo; }
  	
  	 /**
     * Este metodo devuelve el Codigo de la medida 
     */
    public final String getCodMedida()	
  		    { return sCodMedida; }

    /**
     * Este metodo devuelve la descripción de la medida
     */ 
  	public final String getlbMedida() 	
  			{ return lbMedida; }
  	
  	
  	/**
     * Devuelve la descripción de la unidad de la medida
     */ 
  	public final String getlbUnidad()
  			{ return lbUnidad;	}
  	

  	/**
     * Devuelve la fecha en la que se tomó la medida 
     */
  	public final Timestamp getFecha() 		
  			{ return tsFecha;}
  	
  	
  	/**
     * Devuelve el valor de la medida
     */
  	public final double getValor() 	
  			{	return dValorMedida;	}
  	
  	
  	private String     sCodGrupo = "";   
  	private String 	   lbGrupo = "";
  	private String     sCodMedida = "";  
  	private String 	   lbMedida = "";
  	private String 	   lbUnidad = "";
  	private Timestamp  tsFecha = null;
  	private double	   dValorMedida = 0;
  	
 
  	//Establecemos el código del grupo
	private void setCodGrupo(String sValor)
  			{ sCodGrupo = sValor;}
	
	private void setlbGrupo(String sValor)
			{ lbGrupo = sValor;  }
	
	private void setCodMedida(String sValor)
			{ sCodMedida = sValor; }
	
	private void setlbMedida(String sValor)
			{ lbMedida = sValor; }
	
	private void setFecha(Timestamp tsValor)
			{ tsFecha = tsValor; }
	
	private void setValor(double dValor)
			{ dValorMedida = dValor; }

	} 
	
	/**
	 * Records are written in list order, which is group order, with performance test before heat
	 * rate within a group. An empty list yields a result with no RegList set.
	 */
	private ResultDOMImpl obtenerXMLResultado (List vDatos) throws InvalidResult 
	{	
		CenOpePaDiCCPerformTestResultDOMImpl rs = new CenOpePaDiCCPerformTestResultDOMImpl(); 
		
		ICenOpePaDiCCPerformTestResult.RegList lista = new ICenOpePaDiCCPerformTestResult.RegList(); //tag Reglist del XML resultado
		ICenOpePaDiCCPerformTestResult.RegList.Reg registro = null;
		CenOpePaDiCCDatosPerformTest refDatos = null;
	
		if (!vDatos.isEmpty())	
		{
		      //Recorremos los datos del vector y los insertamos en el objeto result DOM
			for (int i=0; i< vDatos.size(); i++)  
			{
				refDatos = (CenOpePaDiCCDatosPerformTest)vDatos.get(i);
				registro = new ICenOpePaDiCCPerformTestResult.RegList.Reg();  // Creación del tag
				
				registro.setCodGrupo(refDatos.getCodGrupo());        
				registro.setDesGrupo(refDatos.getlbGrupo());   
				registro.setCodMedida(refDatos.getCodMedida());
				registro.setDesMedida(refDatos.getlbMedida());
				registro.setUnidad(refDatos.getlbUnidad());	    
				registro.setFecha(refDatos.getFecha() == null ? null : refDatos.getFecha().toString());
				registro.setValor(refDatos.getValor());
				
				lista.addReg(registro);
			}
			rs.setRegList(lista);
		}
		// Se devuelve el objeto ResultDOMImpl por la funcion.
		return rs;
	}
	
	
}

package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;

/**
*
* Estructura de resultado de la peticion de modificacion de las causas
*
* @param Cause : Causas
*
*/
public interface ICenOpeUpdateCauseResult extends isf.servlets.Result, isf.servlets.IValidable{
	
	/**
	* Actualiza el valor de la parte compleja Cause
	* @throws InvalidResult
	*/
	public abstract void setCause( Cause Cause) throws isf.servlets.InvalidResult;
	
	/**
	* 
	* Estructura de resultado de la peticion de modificacion de las causas
	*
	* @param Cause : Causas
	*
	*/
	class __CenOpeUpdateCause__ extends isf.servlets.ExchangeStructure{
		/**
		 * Start index of the Cause entry in the inherited complexDefinitions. setCause writes slot
		 * +0.
		 */
		private int nInitialComplexDefinition;
		
		/**
		* Constructor del campo 
		*/
		protected __CenOpeUpdateCause__( String strName, boolean bRepeatable, boolean bMandatory){
			// Mandatory is passed before repeatable, as in the other ExchangeStructure subclasses.
			super( strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Cause() 			};
			
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
		}

		/**
		* Constructor de la parte
		*/
		public __CenOpeUpdateCause__(){
			this( "CenOpeUpdateCause", false, false);
			//Definimos el contenedor por defecto
			this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
		}

		/**
		* Actualiza el valor del campo Cause
		* @param Cause
		* @throws InvalidResult
		*/
		public void setCause( Cause Cause) throws isf.servlets.InvalidResult { 
			// Writes the given Cause into slot 0, then refreshes that same definition.
			readFinalStructureForWrite( nInitialComplexDefinition + 0).writeOnlyInstance( Cause);	
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0] );
		}
	
	}

	/**
	* 
	* Causas
	*
	* @param id_cause : Identificador de la causa a modificar.
	* @param optimist_lock : Versi&oacute;n del registro de la causa
	* @param iderror : Identificador del error detectado en la parte servidor
	* @param errormessage : Descripcion del error detectado en la parte servidor
	*
	*/
	class Cause extends isf.servlets.ExchangeStructure{	
	
		private int nInitialSimpleDefinition;	
	
		/**
		* Constructor de la parte 
		*/
		protected Cause( String strName, boolean bRepeatable, boolean bMandatory){
			super( strName, bMandatory, bRepeatable);
			// The order fixes the setter indices: id_cause +0, optimist_lock +1, iderror +2,
			// errormessage +3.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {  
			 	
				 new isf.servlets.ExchangeVariable_Long( "id_cause", "Identificador de la causa a modificar", true),  		
				 new isf.servlets.ExchangeVariable_Long( "optimist_lock", "", true),  		
				 new isf.servlets.ExchangeVariable_Long( "iderror", "Identificador del error detectado en la parte servidor", true),  		
				 new isf.servlets.ExchangeVariable_String( "errormessage", "Descripcion del error detectado en la parte servidor", true)  		};

			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions);
		}
		/**
		* Constructor de la parte
		*/
		public Cause(){
			// Repeatable and optional, so a result may carry several causes. The request's Cause
			// is instead single and mandatory.
			this( "Cause", true, false);
			//Definimos el contenedor por defecto
			this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
		}
	
		/**
		*
		* Actualiza el campo id_cause
		*
		* @param id_cause : Identificador de la causa a modificar.
		* @throws isf.servlets.InvalidResult
		*/
		public void setIdCause( long id_cause) throws isf.servlets.InvalidResult { 
			// The long parameters are boxed before writing, so id_cause, optimist_lock and iderror
			// are never written as null. errormessage is a String and can be.
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], new Long( id_cause) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0]);				
		}
	
		/**
		*
		* Actualiza el campo optimist_lock
		*
		* @param optimist_lock : Versi&oacute;n del registro de la causa
		* @throws isf.servlets.InvalidResult
		*/
		public void setOptimistLock( long optimist_lock) throws isf.servlets.InvalidResult { 
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1], new Long( optimist_lock) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1]);				
		}
	
		/**
		*
		* Actualiza el campo iderror
		*
		* @param iderror : Identificador del error detectado en la parte servidor
		* @throws isf.servlets.InvalidResult
		*/
		public void setIderror( long iderror) throws isf.servlets.InvalidResult { 
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2], new Long( iderror) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2]);				
		}
	
		/**
		*
		* Actualiza el campo errormessage
		*
		* @param errormessage : Descripcion del error detectado en la parte servidor
		* @throws isf.servlets.InvalidResult
		*/
		public void setErrormessage( String errormessage) throws isf.servlets.InvalidResult { 
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3], errormessage );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3]);				
		}
	
	}

	
	
}

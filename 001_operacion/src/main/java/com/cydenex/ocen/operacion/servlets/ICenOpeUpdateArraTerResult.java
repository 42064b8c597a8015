package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;

/**
*
* Estructura de resultado de la peticion de modificacion
*
* @param CenOpe_Updated_Arra_Ter : Configuraciones de arrancadas/paradas
* modificadas
*
*/
public interface ICenOpeUpdateArraTerResult extends isf.servlets.Result, isf.servlets.IValidable{
	
	/**
	* Actualiza el valor de la parte compleja CenOpe_Updated_Arra_Ter
	* @throws InvalidResult
	*/
	public abstract void setCenOpeUpdatedArraTer( CenOpeUpdatedArraTer CenOpe_Updated_Arra_Ter) throws isf.servlets.InvalidResult;
	
	/**
	* 
	* Estructura de resultado de la peticion de modificacion
	*
	* @param CenOpe_Updated_Arra_Ter : Configuraciones de arrancadas/paradas
	* modificadas
	*
	*/
	class __CenOpeUpdateArraTer__ extends isf.servlets.ExchangeStructure{
		/**
		 * Start index of this structure's entries in the inherited complexDefinitions, as returned
		 * by appendComplexDefinitions. The setter adds its slot number to it.
		 */
		private int nInitialComplexDefinition;
		
		/**
		* Constructor del campo 
		*/
		protected __CenOpeUpdateArraTer__( String strName, boolean bRepeatable, boolean bMandatory){
			// Mandatory is passed before repeatable, the reverse of this constructor's own
			// parameters. Every ExchangeStructure subclass in these files does the same, while the
			// ExchangeStructure3 subclasses keep the parameter order.
			super( strName, bMandatory, bRepeatable);
			// This local array hides the inherited complexDefinitions field. Only
			// appendComplexDefinitions links the two, and the setters read the inherited field.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new CenOpeUpdatedArraTer() 			};
			
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
		}

		/**
		* Constructor de la parte
		*/
		public __CenOpeUpdateArraTer__(){
			// Top-level container, neither repeatable nor mandatory.
			this( "CenOpeUpdateArraTer", false, false);
			//Definimos el contenedor por defecto
			this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
		}

		/**
		* Actualiza el valor del campo CenOpe_Updated_Arra_Ter
		* @param CenOpe_Updated_Arra_Ter
		* @throws InvalidResult
		*/
		public void setCenOpeUpdatedArraTer( CenOpeUpdatedArraTer CenOpe_Updated_Arra_Ter) throws isf.servlets.InvalidResult { 
			// Slot 0 is the only entry, CenOpeUpdatedArraTer. The instance is first written into
			// the final structure, then the definition at the same slot is refreshed, so both
			// calls must use the same offset.
			readFinalStructureForWrite( nInitialComplexDefinition + 0).writeOnlyInstance( CenOpe_Updated_Arra_Ter);	
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0] );
		}

	}

	/**
	* 
	* Configuraciones de arrancadas/paradas modificadas
	*
	* @param New_Arra_Ter : Nuevas configuraciones de arrancadas/paradas
	* @param Modified_Arra_Ter : Configuraciones de arrancadas/paradas
	* modificadas
	* @param Deleted_Arra_Ter : Configuraciones de arrancadas/paradas borradas
	*
	*/
	class CenOpeUpdatedArraTer extends isf.servlets.ExchangeStructure{	
	
		/**
		 * Offset of NewArraTer, ModifiedArraTer and DeletedArraTer in the inherited
		 * complexDefinitions. They take slots +0, +1 and +2, in the order they are listed in the
		 * constructor.
		 */
		private int nInitialComplexDefinition;	
	
		/**
		* Constructor de la parte 
		*/
		protected CenOpeUpdatedArraTer( String strName, boolean bRepeatable, boolean bMandatory){
			super( strName, bMandatory, bRepeatable);
			// The array order fixes the slot each setter uses. Reordering these entries without
			// changing the +0/+1/+2 offsets would write each part into another part's definition.
			// For example, with an offset of 0, DeletedArraTer sits at index 2.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new NewArraTer() , 
				new ModifiedArraTer() , 
				new DeletedArraTer() 			};

			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
		}
		/**
		* Constructor de la parte
		*/
		public CenOpeUpdatedArraTer(){
			// The three lists inside are each created as neither repeatable nor mandatory.
			this( "CenOpe_Updated_Arra_Ter", false, false);
			//Definimos el contenedor por defecto
			this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
		}
	
		/**
		* Actualiza el valor de la parte New_Arra_Ter
		* @param New_Arra_Ter
		* @throws InvalidResult
		*/
		public void setNewArraTer( NewArraTer New_Arra_Ter) throws isf.servlets.InvalidResult { 
			// The argument goes to writeOnlyInstance as given, so a null part is not rejected
			// here.
			readFinalStructureForWrite( nInitialComplexDefinition + 0).writeOnlyInstance( New_Arra_Ter);	
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0] );
		}
	
		/**
		* Actualiza el valor de la parte Modified_Arra_Ter
		* @param Modified_Arra_Ter
		* @throws InvalidResult
		*/
		public void setModifiedArraTer( ModifiedArraTer Modified_Arra_Ter) throws isf.servlets.InvalidResult { 
			// Slot 1 must stay ModifiedArraTer, the second entry in the constructor array.
			readFinalStructureForWrite( nInitialComplexDefinition + 1).writeOnlyInstance( Modified_Arra_Ter);	
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 1] );
		}
	
		/**
		* Actualiza el valor de la parte Deleted_Arra_Ter
		* @param Deleted_Arra_Ter
		* @throws InvalidResult
		*/
		public void setDeletedArraTer( DeletedArraTer Deleted_Arra_Ter) throws isf.servlets.InvalidResult { 
			// Slot 2 must stay DeletedArraTer, the third entry in the constructor array.
			readFinalStructureForWrite( nInitialComplexDefinition + 2).writeOnlyInstance( Deleted_Arra_Ter);	
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 2] );
		}
	
		/**
		* 
		* Nuevas configuraciones de arrancadas/paradas
		*
		* @param New : Nueva configuraci&oacute;n de arrancadas/paradas
		*
		*/
		public static class NewArraTer extends isf.servlets.ExchangeStructure{	
		
			private int nInitialComplexDefinition;	
		
			/**
			* Constructor de la parte 
			*/
			protected NewArraTer( String strName, boolean bRepeatable, boolean bMandatory){
				super( strName, bMandatory, bRepeatable);
				// There is a single entry, so New is always at slot +0 of this structure.
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new New() 				};

				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
			}
			/**
			* Constructor de la parte
			*/
			public NewArraTer(){
				this( "New_Arra_Ter", false, false);
				//Definimos el contenedor por defecto
				this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
			}
			public void addNew( New New) throws isf.servlets.InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition+0).addInstance( New);
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition+0]);
			}
		
			/**
			* 
			* Nueva configuraci&oacute;n de arrancadas/paradas
			*
			*  @param id_secuencial: Identificador de la configuraci&oacute;n de la arrancada/parada
			*  @param optimist_lock: Versi&oacute;n del registro de la configuraci&oacute;n de la arrancada/parada
			*
			*/
			public static class New extends isf.servlets.ExchangeStructure{	
			
				/**
				 * Offset of id_secuencial (+0) and optimist_lock (+1) in the inherited
				 * simpleDefinitions.
				 */
				private int nInitialSimpleDefinition;	
			
				/**
				* Constructor de la parte 
				*/
				protected New( String strName, boolean bRepeatable, boolean bMandatory){
					super( strName, bMandatory, bRepeatable);
					// The order here fixes the +0 and +1 indices used by setIdSecuencial and
					// setOptimistLock.
					isf.servlets.ExchangeVariable[] simpleDefinitions = {  
					 	
						 new isf.servlets.ExchangeVariable_Long( "id_secuencial", "Id_secuencial", true),  		
						 new isf.servlets.ExchangeVariable_Long( "optimist_lock", "Optimist Lock", true)  		};

					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions);
				}
				/**
				* Constructor de la parte
				*/
				public New(){
					// Flags passed are repeatable and mandatory, unlike the optional list that
					// encloses it.
					this( "New", true, true);
					//Definimos el contenedor por defecto
					this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
				}
			
				/**
				*
				* Actualiza el campo id_secuencial
				*
				* @param id_secuencial : Identificador de la configuraci&oacute;n de la arrancada/parada
				* @throws isf.servlets.InvalidResult
				*/
				public void setIdSecuencial( Long id_secuencial) throws isf.servlets.InvalidResult { 
					// The Long is written as given, so a null id reaches writeFieldValueObj
					// instead of being refused here.
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], id_secuencial );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0]);				
				}
			
				/**
				*
				* Actualiza el campo optimist_lock
				*
				* @param optimist_lock : Versi&oacute;n del registro de la configuraci&oacute;n de la arrancada/parada
				* @throws isf.servlets.InvalidResult
				*/
				public void setOptimistLock( Long optimist_lock) throws isf.servlets.InvalidResult { 
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1], optimist_lock );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1]);				
				}
		
			}
	
		}
	
	
	
		/**
		* 
		* Configuraciones de arrancadas/paradas modificadas
		*
		* @param Modified : Configuraci&oacute;n de arrancadas/paradas modificada
		*
		*/
		public static class ModifiedArraTer extends isf.servlets.ExchangeStructure{	
		
			private int nInitialComplexDefinition;	
		
			/**
			* Constructor de la parte 
			*/
			protected ModifiedArraTer( String strName, boolean bRepeatable, boolean bMandatory){
				super( strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new Modified() 				};

				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
			}
			/**
			* Constructor de la parte
			*/
			public ModifiedArraTer(){
				this( "Modified_Arra_Ter", false, false);
				//Definimos el contenedor por defecto
				this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
			}
			public void addModified( Modified Modified) throws isf.servlets.InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition+0).addInstance( Modified);
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition+0]);
			}
		
			/**
			* 
			* Configuraci&oacute;n de arrancadas/paradas modificada
			*
			*  @param id_conf_arran_ter: Idetificador de configuraci&oacute;n de arrancada/parada modificado
			*
			*/
			public static class Modified extends isf.servlets.ExchangeStructure{	
			
				/**
				 * id_conf_arran_ter sits at +0 and optimist_lock at +1.
				 */
				private int nInitialSimpleDefinition;	
			
				/**
				* Constructor de la parte 
				*/
				protected Modified( String strName, boolean bRepeatable, boolean bMandatory){
					super( strName, bMandatory, bRepeatable);
					// The order fixes the indices used by setIdConfArranTer (+0) and
					// setOptimistLock (+1).
					isf.servlets.ExchangeVariable[] simpleDefinitions = {  
					 	
						 new isf.servlets.ExchangeVariable_Long( "id_conf_arran_ter", "Id_conf_arran_ter", true),  		
						 new isf.servlets.ExchangeVariable_Long( "optimist_lock", "Optimist Lock", true)  		};

					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions);
				}
				/**
				* Constructor de la parte
				*/
				public Modified(){
					this( "Modified", true, true);
					//Definimos el contenedor por defecto
					this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
				}
			
				/**
				*
				* Actualiza el campo id_conf_arran_ter
				*
				* @param id_conf_arran_ter : Idetificador de configuraci&oacute;n de arrancada/parada modificado
				* @throws isf.servlets.InvalidResult
				*/
				public void setIdConfArranTer( Long id_conf_arran_ter) throws isf.servlets.InvalidResult { 
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], id_conf_arran_ter );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0]);				
				}
			
				/**
				*
				* Actualiza el campo optimist_lock
				*
				* @param optimist_lock : Versi&oacute;n del registro modificado 
				* @throws isf.servlets.InvalidResult
				*/
				public void setOptimistLock( Long optimist_lock) throws isf.servlets.InvalidResult { 
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1], optimist_lock );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1]);				
				}
		
			}
	
		}
	
	
	
		/**
		* 
		* Configuraciones de arrancadas/paradas borradas
		*
		* @param Deleted : Configuraci&oacute;n de arrancadas/paradas borrada
		*
		*/
		public static class DeletedArraTer extends isf.servlets.ExchangeStructure{	
		
			private int nInitialComplexDefinition;	
		
			/**
			* Constructor de la parte 
			*/
			protected DeletedArraTer( String strName, boolean bRepeatable, boolean bMandatory){
				super( strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new Deleted() 				};

				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
			}
			/**
			* Constructor de la parte
			*/
			public DeletedArraTer(){
				this( "Deleted_Arra_Ter", false, false);
				//Definimos el contenedor por defecto
				this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
			}
			public void addDeleted( Deleted Deleted) throws isf.servlets.InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition+0).addInstance( Deleted);
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition+0]);
			}
		
			/**
			* 
			* Configuraci&oacute;n de arrancadas/paradas borrada
			*
			*  @param id_conf_arran_ter: Idetificador de configuraci&oacute;n de arrancada/parada borrado
			*
			*/
			public static class Deleted extends isf.servlets.ExchangeStructure{	
			
				/**
				 * Deleted has a single field, id_conf_arran_ter at +0. Unlike New and Modified, it
				 * has no optimist_lock.
				 */
				private int nInitialSimpleDefinition;	
			
				/**
				* Constructor de la parte 
				*/
				protected Deleted( String strName, boolean bRepeatable, boolean bMandatory){
					super( strName, bMandatory, bRepeatable);
					isf.servlets.ExchangeVariable[] simpleDefinitions = {  
					 	
						 new isf.servlets.ExchangeVariable_Long( "id_conf_arran_ter", "Id_conf_arran_ter", true)  		};

					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions);
				}
				/**
				* Constructor de la parte
				*/
				public Deleted(){
					// Same flags as New and Modified: repeatable, mandatory.
					this( "Deleted", true, true);
					//Definimos el contenedor por defecto
					this.writeArranger( new isf.servlets.StructureArrangerNudeImpl( this));
				}
			
				/**
				*
				* Actualiza el campo id_conf_arran_ter
				*
				* @param id_conf_arran_ter : Idetificador de configuraci&oacute;n de arrancada/parada borrado
				* @throws isf.servlets.InvalidResult
				*/
				public void setIdConfArranTer( Long id_conf_arran_ter) throws isf.servlets.InvalidResult { 
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], id_conf_arran_ter );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0]);				
				}
		
			}
	
		}
	
	
	
	}
	
	
}

/*
 * Defines the result of an annotation delete: a root that accepts one annotation block, and a
 * block that holds only the annotation id. Data flows the opposite way to the request classes.
 * Each setter first stores a value into its definition and then calls an update method on that
 * same definition, so both steps go together for every value set. The nested classes share their
 * names with those of the delete request but are separate types.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;

public interface ICenSapAnnotationDeleteResult extends isf.servlets.Result, isf.servlets.IValidable{

	
	public void setCenSapAnnotation(com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteResult.CenSapAnnotation CenSap_annotation) throws isf.servlets.InvalidResult;

	
	public static class __CenSapAnnotationDelete__ extends isf.servlets.ExchangeStructure{

    				
		private int nInitialComplexDefinition;

		protected __CenSapAnnotationDelete__(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteResult.CenSapAnnotation()
					};

				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapAnnotationDelete__(){
			this("CenSapAnnotationDelete", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

			public void setCenSapAnnotation(com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteResult.CenSapAnnotation CenSap_annotation) throws isf.servlets.InvalidResult{
		
					// Stores the given block as the only instance at the start index plus 0, then
					// passes the inherited complexDefinitions entry at the same index to
					// updateComplexStructure; the local array built in the constructor is not in
					// scope here.
					readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenSap_annotation);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}
						
	}


		
	public static class CenSapAnnotation extends isf.servlets.ExchangeStructure{

    				
		private int nInitialSimpleDefinition;

		protected CenSapAnnotation(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Long("id_annotation", "ANNOTATION ID", true)
					};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public CenSapAnnotation(){
			this("CenSap_annotation", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

				

						
			/**
			 * The long is boxed into a Long before it is written, and updateSimpleStructure is
			 * called on the same position-0 definition right after the write.
			 */
			public void setIdAnnotation(long id_annotation) throws isf.servlets.InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_annotation));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
		
	}



	
}

/*
 * Defines an annotation delete request carrying one annotation block with two long values: an
 * annotation id and an optimistic-lock value. The root registers the block and returns its first
 * instance. The block's getters read each value by position and unbox it to a primitive long.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;

public interface ICenSapAnnotationDeleteRequest extends isf.servlets.Request, isf.servlets.IValidable{

	
	public com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteRequest.CenSapAnnotation getCenSapAnnotation() throws isf.servlets.InvalidRequest;

	
	public static class __CenSapAnnotationDelete__ extends isf.servlets.ExchangeStructure{

    				
		private int nInitialComplexDefinition;

		protected __CenSapAnnotationDelete__(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteRequest.CenSapAnnotation()
					};

				// CenSapAnnotation is the only complex definition here, so getCenSapAnnotation
				// reads the start index plus 0.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapAnnotationDelete__(){
			this("CenSapAnnotationDelete", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

			public com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteRequest.CenSapAnnotation getCenSapAnnotation() throws isf.servlets.InvalidRequest{
		
					return (com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteRequest.CenSapAnnotation)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}
						
	}


		
	public static class CenSapAnnotation extends isf.servlets.ExchangeStructure{

    				
		private int nInitialSimpleDefinition;

		protected CenSapAnnotation(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				// id_annotation is at position 0 and optimist_lock at position 1, and the two
				// getters below index from nInitialSimpleDefinition in that order.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Long("id_annotation", "ANNOTATION ID", true)
					,new ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK", true)
					};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public CenSapAnnotation(){
			// The block travels under the wire name "CenSap_annotation", which differs from the
			// class name CenSapAnnotation.
			this("CenSap_annotation", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

				

						
			public long getIdAnnotation() throws isf.servlets.InvalidRequest{
				// The Long result is unboxed into the primitive return type, so a null from
				// readFieldValue would end in NullPointerException rather than InvalidRequest.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
			}
		

						
			public long getOptimistLock() throws isf.servlets.InvalidRequest{
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
			}
		
	}



	
}

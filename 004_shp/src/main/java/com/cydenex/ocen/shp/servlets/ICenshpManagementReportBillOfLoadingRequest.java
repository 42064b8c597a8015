/*
 * Describes the shape of a bill-of-loading report update request as nested exchange structures
 * that expose typed getters. The top structure registers one complex definition, a list wrapper.
 * The list registers a repeatable, mandatory entry structure, and each entry registers four simple
 * fields, two Long and two String. Every structure records the position returned when it appends
 * its definitions, and each getter reads relative to that position, so reading works only after
 * the constructor has appended them and an arranger has been written.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenshpManagementReportBillOfLoadingRequest extends Request, IValidable {
	
	public static class __CenshpManagementReportBillOfLoading__ extends ExchangeStructure {
		/**
		 * Position returned by appendComplexDefinitions for this structure's own definitions; the
		 * getter adds 0 to it to reach the list wrapper.
		 */
		private int nInitialComplexDefinition;

		public __CenshpManagementReportBillOfLoading__() {
			this("CenshpManagementReportBillOfLoading", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Takes repeatable before mandatory but passes them to the superclass with mandatory
		 * first, so callers must keep this parameter order; the public constructor sends false for
		 * both.
		 */
		protected __CenshpManagementReportBillOfLoading__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] vComplexDefinitions = {new UpdateReportBillOfLoadingList()};
			nInitialComplexDefinition = super.appendComplexDefinitions(vComplexDefinitions);
		}
		
		public UpdateReportBillOfLoadingList getUpdateReportBillOfLoadingList() throws InvalidRequest {
			// Reads instance 0 only, so a document carrying the wrapper more than once yields just
			// the first.
			return  (UpdateReportBillOfLoadingList)super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	public static class UpdateReportBillOfLoadingList extends ExchangeStructure {
		private int nInitialComplexDefinition;
		
		public UpdateReportBillOfLoadingList() {
			this("updateReportBillOfLoadingList", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		protected UpdateReportBillOfLoadingList(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] vComplexDefinitions = {new UpdateReportBillOfLoading()};
			nInitialComplexDefinition = super.appendComplexDefinitions(vComplexDefinitions);
		}

		/**
		 * Valid indexes for getUpdateReportBillOfLoading run from 0 to this count minus one.
		 */
		public int getUpdateReportBillOfLoadingCount() throws InvalidRequest {
			return super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public UpdateReportBillOfLoading getUpdateReportBillOfLoading(int index) throws InvalidRequest {
			return  (UpdateReportBillOfLoading)super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(index);
		}


		public static class UpdateReportBillOfLoading extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			
			public UpdateReportBillOfLoading() {
				// Both flags are true, marking each entry as repeatable and mandatory, which is
				// what lets the list hold several entries.
				this("updateReportBillOfLoading", true, true);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}

			protected UpdateReportBillOfLoading(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] vSimpleDefinitions = {
					new ExchangeVariable_Long("Id_Gc_Ld_Doc_Plantillas","Identificador de la tabla Censhp_Ld_Doc_Plantillas"),
					new ExchangeVariable_String("N_Campo","Código"),
					new ExchangeVariable_String("Text","Categoria"),
					new ExchangeVariable_Long("optimistLock","Optimist lock del resultado",true)
				};
				// The getters below index simpleDefinitions from this position: +0 is the Long id,
				// +1 N_Campo, +2 Text and +3 optimistLock, matching the array order above, so
				// reordering that array shifts every getter.
				nInitialSimpleDefinition = super.appendSimpleDefinitions(vSimpleDefinitions);
			}

			public java.lang.Long getIdGcLdDocPlantillas() throws InvalidRequest {
				return (java.lang.Long)super.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}
			public java.lang.String getNCampo() throws InvalidRequest {
				return (java.lang.String)super.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}
			public java.lang.String getText() throws InvalidRequest {
				return (java.lang.String)super.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}
			public java.lang.Long getOptimistLock() throws InvalidRequest {
				return (java.lang.Long)super.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
			}
		}
	}
	
	//Metodo Get
	public UpdateReportBillOfLoadingList getUpdateReportBillOfLoadingList() throws InvalidRequest;
}

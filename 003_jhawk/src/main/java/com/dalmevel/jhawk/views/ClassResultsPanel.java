/*
 * Shows class-level metric rows in a table: either the children of the selected metric node or, in
 * system view, every class entry of the system. loadResults chooses the rows, passes them through
 * the result context's converter unless the panel is in direct view, and hands them to loadRows.
 * loadRows fills the table model on a worker thread while the caller polls the busy flag. One
 * listener object handles table clicks, selection changes and name label text changes. A selection
 * updates the package label, a double click opens a detail dialog, and name text changes are
 * re-fired as a classPaneNameText property.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.common.ResultConverter;
import com.dalmevel.jhawk.common.ResultsTableModel;
import com.dalmevel.jhawk.common.SummaryTableModel;
import com.dalmevel.jhawk.common.ViewContext;
import com.dalmevel.jhawk.exception.ConversionException;
import com.dalmevel.jhawk.errors.ErrorReporter;
import com.dalmevel.jhawk.parser.nodes.ClassEntry;
import com.dalmevel.jhawk.parser.nodes.MetricNode;
import com.dalmevel.jhawk.version.ExportSettings;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class ClassResultsPanel extends ResultsPanelBase{

	private static final long serialVersionUID = -6935998971618214126L;
	private ResultsTableModel tableModel = null;
	private JLabel packageLabel = null;
	private DefaultListSelectionModel selectionModel = null;
	/**
	 * Single listener shared by the selection model, the name label and the tables; setTable moves
	 * it between tables so each table holds it at most once.
	 */
	ClassResultsEvents listener = new ClassResultsEvents();
	private JTable table = null;
	/**
	 * Node whose children are listed; when it is non-null it takes priority over systemView in the
	 * non-direct branch of loadResults.
	 */
	private MetricNode selectedNode = null;
	/**
	 * Lazily created frame that owns every detail dialog opened from this panel.
	 */
	private Frame dialogOwner = null;

	public ClassResultsPanel(boolean lockPane){
		this(lockPane,true);
	}

	public ClassResultsPanel(boolean lockPane, boolean remove){
		super(lockPane,remove);
		paneTitle = "Classes";
		viewLevel = 1;
		initLayout();
	}

	public void loadRows(final Vector<ClassEntry> entries, final int selectedRow){  

		// A selectedRow of -1 skips loading entirely; callers in this class pass the row count, so
		// an empty list (0) still runs the worker.
		if (selectedRow!=-1)
		{
			// Loads the rows on a worker thread while this thread waits for the busy flag to clear
			Thread thread = new Thread(){

				public void run(){
					final ClassResultsPanel panel = ClassResultsPanel.this;
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					try{
						Thread.sleep(500);
					}

					catch (InterruptedException e){}

					panel.setEnabled(false);
					// The finally block clears busy again, which releases the caller's wait loop
					// even when populate throws.
					panel.setBusy(true);
	
					try{
						panel.getTableModel().populate(entries, selectedRow, ExportSettings.getDisplayOptions(), true);
			      				// The table is sized for one row per entry plus one, and the pane
			      				// gets one row more: with 10 entries and a row height of 20 the
			      				// table is 220 high and the pane 240.
			      				int height = (panel.getTableModel().getRowCount()+1) * TableSizes.ROW_HEIGHT;
			      				panel.getTablePane().setSize(panel.getTablePane().getWidth(), height+TableSizes.ROW_HEIGHT);
			      				ClassResultsPanel.this.resizeTable(panel.getTablePane().getTable(),panel.getTablePane().getTable().getWidth(),height);
					} catch (Exception e){panel.showError(e);}finally{panel.setBusy(false);
					panel.setEnabled(true);
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

					// This second pause and the repaint run after busy is cleared, so the caller
					// may already have returned when the repaint happens.
					try{
						Thread.sleep(500);
					}

				catch (InterruptedException e){}

				panel.repaint();	}
			};setBusy(true);thread.start();

		// Busy was set before the thread started so this loop cannot see a stale false and return
		// early; it polls every 500 ms until the worker's finally block clears the flag.
		while (this.isBusy())
		{ 
			try{Thread.sleep(500);}catch(InterruptedException e){}

		}
	}
	}

	protected void setTableModel(ResultsTableModel model)
	{
	  this.tableModel = model;   
reset();
	}

	protected void setTableSource(SummaryTableModel model)
	{
          this.tableModel = model;
      	int height = (getTableModel().getRowCount()+1) * TableSizes.ROW_HEIGHT;
     	// Columns are rebuilt from the new model first, so the renderers then go onto columns that
     	// match its column count.
     	getTable().setModel(getTableModel());
     	getTable().createDefaultColumnsFromModel();
	// Width is a flat 60 pixels per column, so 8 columns give 480 for resizeTable.
	int width = (getTableModel().getColumnCount()*60);
	getTablePane().setSize(this.getWidth(), height+TableSizes.ROW_HEIGHT);
 	setRenderers(getTable(), getTableModel().getRenderers());
   	resizeTable(getTablePane().getTable(),width,height);
       invalidate();
       repaint();
}

	public void setSelectedNode(MetricNode n) {
		this.selectedNode = n;     
		// A null node is stored but triggers no reload, leaving the current rows in place.
		if(n != null) {
			this.loadResults();        
			setPackageName(n.getName());
		}
	}        
        
public void refresh(){
       getTablePane().clearTable();
   	getTableModel().clearRows();    
repaint();
}

	private void setStatusMessageEvent(PropertyChangeEvent e){
		firePropertyChange("classPaneNameText",e.getOldValue(),	e.getNewValue());
	}

	private void bindTableModel(){
		getMainTable().setModel(getTableModel());
		getMainTable().createDefaultColumnsFromModel();
		applyRenderers(getTablePane().getTable());
	}

	private void bindSelectionModel(){
		getMainTable().setSelectionModel(getSelectionModel());
	}

	private void updateTableSelection(){
		if (getTable() != null)
			getTable().setSelectionModel(getSelectionModel());
	}

	public void applyRenderers(JTable table){

		// Renderers are matched to columns by index, so the model must supply at least one
		// renderer per column or the loop runs past the array.
		DefaultTableCellRenderer[] renderers = getTableModel().getRenderers();
		for (int i=0;i<table.getColumnModel().getColumnCount();i++)
			table.getColumnModel().getColumn(i).setCellRenderer(renderers[i]);
	}

	public DefaultListSelectionModel getSelectionModel(){
		if (selectionModel == null)
			selectionModel = new DefaultListSelectionModel();
		return selectionModel;
	}

	private ResultsTableModel getTableModel(){
		if (tableModel == null){
			tableModel = new ResultsTableModel();
		}
		return tableModel;
	}

	private JLabel getPackageLabel(){
		if (packageLabel == null){
			packageLabel = new JLabel();
			packageLabel.setName("packageLabel");
			packageLabel.setText("Package name");
		}
		return packageLabel;
	}

	private JTable getTable(){
		// Returns null until registerListeners has called setTable, so earlier callers must check
		// for null as updateTableSelection does.
		return table;
	}

	private void showError(Throwable t){
		ErrorReporter.report(t,"Error in Class Results Panel",true);
	}

	private void registerListeners(){
		getSelectionModel().addListSelectionListener(listener);
		getNameLabel().addPropertyChangeListener(listener);	
		getMainTable().addMouseListener(listener);
		// Runs while table is still null, so it does nothing here; setTable repeats it once the
		// table pane's table is assigned.
		updateTableSelection();
		setTable(getTablePane().getTable());
		bindTableModel();
		bindSelectionModel();
	}

	private void initLayout(){
		setName("ClassResultsPanel");
		setLayout(new GridBagLayout());
		add(getNameLabel(),getNameLabelConstraints());

		if (hasToolbar())
			add(getToolbar(),getToolbarConstraints());

		add(getTablePane(),getTablePaneConstraints());

		// The package label is placed only when the view is not compact, though selection still
		// updates its text.
		if (!compactView)
			add(getPackageLabel(),getPackageLabelConstraints());

		registerListeners();
getTablePane().getTable().setModel(getTableModel());

setRenderers(getTablePane().getTable(), getTableModel().getRenderers());
	}

	public boolean isEmptyResult()
	{   
		// Counts as empty only in direct view; an empty table in converted view is not reported as
		// empty.
		return (getTableModel().getRowCount() < 1) && isDirectView();

	}

	public void onRowDoubleClick(MouseEvent e, int index){
		// Only a double click on a selected row opens details. All dialogs share one owner frame.
		if (e.getClickCount()==2 && index > -1){
			if (dialogOwner == null)
				dialogOwner = new Frame();
			NodeDetailDialog nodeDetailDialog = new NodeDetailDialog(dialogOwner);
			nodeDetailDialog.setNode(getTableModel().getRow(index));
			nodeDetailDialog.setVisible(true);
		}
	}

	public void setStatusMessage(String message){
		getNameLabel().setNameText(message);
	}

	private void setTable(JTable newTable){

		// Replacing the table moves the mouse and property listeners off the old one so events no
		// longer arrive from it.
		if(table != newTable){
			if (table != null){
				table.removeMouseListener(listener);
				table.removePropertyChangeListener(listener);

			} 
			table = newTable;
			if (table != null){
				table.addMouseListener(listener);
				table.addPropertyChangeListener(listener);
			}
			updateTableSelection();
		}
	}

	public void selectRow(int index){
		if (index > -1){
			// getMinSelectionIndex yields -1 when the selection is cleared, which leaves the label
			// unchanged.
			setPackageName(getTableModel().getRow(index).getPackage().getName());
		}
	}

	public void setPackageName(String packageName){
		getPackageLabel().setText(packageName);getPackageLabel().invalidate();
		getPackageLabel().repaint();
	}

	public void reset(){
       // Dropping the model makes getTableModel build a fresh empty one, and the cached results go
       // with it; getTable must already be set or the next line fails.
       tableModel = null;
       cachedResults = null;
		getTable().setModel(getTableModel());
		getTable().createDefaultColumnsFromModel();
		setRenderers(getTable(),getTableModel().getRenderers());
	    invalidate();
	   	repaint();
	}

    @Override
    public void loadResults()
    {    
     	// Nothing loads unless there is a selected node or the panel is in system view.
     	if ((this.selectedNode != null) || systemView) {  
                
         	Collection tempRows = new Vector();
         	if (selectedNode != null) {
            	tempRows = selectedNode.getChildren();
        }
         	else if (systemView) {
            	tempRows = systemData.getClassEntries();
        }
    
        // Outside direct view the raw rows go through the current result context's converter; a
        // ConversionException is printed and the table keeps its old rows.
        if(!isDirectView()) {
           if (tempRows!=null){
	   	ResultConverter converter = resultContext.getConverter();
          	try{
	   		Vector rows  = (Vector)converter.convert(tempRows);
          		getTableModel().clearRows();
          		loadRows(rows, rows.size());
          	}catch (ConversionException e){e.printStackTrace();};
	   }
        } 
        else
        {
	   	// In direct view the system flag is checked first, so with both a node and systemView set
	   	// the whole system's class entries are shown, unconverted.
	   	if (systemView){
          		loadRows(systemData.getClassEntries(), systemData.getClassEntries().size()); 
           	}else{    
              		setPackageName(selectedNode.getName());
          getTableModel().clearRows();
          loadRows((Vector)tempRows,  tempRows.size());
        }
       }
     }        
    }

    @Override
    public void updateView(final ViewContext viewContext) 
    { 
      
           // Context precedence: the system context when in system view and enabled, else the
           // package context when not in system view and enabled, else the passed view context if
           // non-null; the rows are reloaded in every case.
           if ((systemView) && ExportSettings.useSystemContext()) {
                     resultContext = ExportSettings.getSystemContext();
            }
           else if (!systemView && ExportSettings.usePackageContext()) {
                     resultContext = ExportSettings.getPackageContext();
            }
           else if (viewContext != null) {
             applyViewContext(viewContext);
           }
             loadResults();
    }    
        
	// Listeners for the tables, the name label and the selection model
	
	class ClassResultsEvents implements MouseListener, PropertyChangeListener, ListSelectionListener{
		
		public void mouseClicked(MouseEvent e){
			// Both tables are checked, so the detail dialog opens from the table set by setTable
			// as well as from the main table.
			if (e.getSource() == getTable() && getTable() != null)
				onRowDoubleClick(e,getTable().getSelectedRow());
			if (e.getSource() == getMainTable())
				onRowDoubleClick(e,getMainTable().getSelectedRow());
		}

		public void mouseEntered(MouseEvent e){
		}

		public void mouseExited(MouseEvent e){
		}

		public void mousePressed(MouseEvent e){
		}
	
		public void mouseReleased(MouseEvent e){
		}
		
		public void propertyChange(PropertyChangeEvent e){
			// Only text changes on the name label are forwarded; other property events from the
			// label or the tables are ignored.
			if (e.getSource() == getNameLabel() && e.getPropertyName().equals("text"))
				setStatusMessageEvent(e);
				
		}
		
		public void valueChanged(ListSelectionEvent e){

			// If rows are selected update the package label.
			if (e.getSource() == getSelectionModel()){
				selectRow(getSelectionModel().getMinSelectionIndex());
			}		
		}
	}
}
